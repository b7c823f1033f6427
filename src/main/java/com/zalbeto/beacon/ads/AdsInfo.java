/*
 * Holds an immutable pair of optional values, an ad identifier and a tracking setting, with
 * equality, hashing and printing all built from those two fields. The product methods expose the
 * fields by index, and hashCode and toString walk them through the Scala runtime. Construction and
 * pattern extraction are routed through the AdsInfo$ singleton by the static forwarders at the end
 * of the class.
 */
package com.zalbeto.beacon.ads;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;

@ScalaSignature(bytes = "")
public class AdsInfo implements Product, Serializable {
    private final Option<String> googleAdID;
    private final Option<Object> limitTracking;

    public boolean canEqual(Object obj) {
        return obj instanceof AdsInfo;
    }

    /**
     * Omitted arguments are filled from copy$default$1 and copy$default$2, so a copy that changes
     * only one field keeps the other.
     */
    public AdsInfo copy(Option<String> googleAdID, Option<Object> limitTracking) {
        return new AdsInfo(googleAdID, limitTracking);
    }

    public Option<String> copy$default$1() {
        return googleAdID();
    }

    public Option<Object> copy$default$2() {
        return limitTracking();
    }

    public String productPrefix() {
        return "AdsInfo";
    }

    public int productArity() {
        return 2;
    }

    /**
     * Index 0 is googleAdID and 1 is limitTracking, matching productArity of 2; any other index,
     * e.g. 2, throws IndexOutOfBoundsException with the message "2".
     */
    public Object productElement(int i) {
        switch (i) {
            case 0:
                return googleAdID();
            case 1:
                return limitTracking();
            default:
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(i).toString());
        }
    }

    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    public int hashCode() {
        // Computed from the same product elements that equals compares, so equal instances hash
        // alike.
        return ScalaRunTime$.MODULE$._hashCode(this);
    }

    public String toString() {
        // Prints the prefix followed by the elements, e.g. AdsInfo(Some(x),None).
        return ScalaRunTime$.MODULE$._toString(this);
    }

    /**
     * Fields are compared null-safely in order, and the other object's canEqual is checked last so
     * that a subclass narrowing canEqual can refuse equality from either side.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AdsInfo) {
                AdsInfo adsInfo = (AdsInfo) obj;
                Option<String> googleAdID = googleAdID();
                Option<String> googleAdID2 = adsInfo.googleAdID();
                if (googleAdID == null) {
                    if (googleAdID2 != null) {
                        return false;
                    }
                } else if (!googleAdID.equals(googleAdID2)) {
                    return false;
                }
                Option<Object> limitTracking = limitTracking();
                Option<Object> limitTracking2 = adsInfo.limitTracking();
                if (limitTracking == null) {
                    if (limitTracking2 != null) {
                        return false;
                    }
                } else if (!limitTracking.equals(limitTracking2)) {
                    return false;
                }
                if (adsInfo.canEqual(this)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public Option<String> googleAdID() {
        return this.googleAdID;
    }

    public Option<Object> limitTracking() {
        return this.limitTracking;
    }

    public AdsInfo(Option<String> option, Option<Object> option2) {
        this.googleAdID = option;
        this.limitTracking = option2;
        // Runs the Product initialiser only after both fields are assigned.
        Product$class.$init$(this);
    }

    public static AdsInfo apply(Option<String> option, Option<Object> option2) {
        return AdsInfo$.MODULE$.apply(option, option2);
    }

    /**
     * Delegates to the function behaviour AdsInfo$ inherits, giving a builder that takes one field
     * at a time.
     */
    public static Function1<Option<String>, Function1<Option<Object>, AdsInfo>> curried() {
        return AdsInfo$.MODULE$.curried();
    }

    public static Function1<Tuple2<Option<String>, Option<Object>>, AdsInfo> tupled() {
        return AdsInfo$.MODULE$.tupled();
    }

    public static Option<Tuple2<Option<String>, Option<Object>>> unapply(AdsInfo adsInfo) {
        return AdsInfo$.MODULE$.unapply(adsInfo);
    }
}
