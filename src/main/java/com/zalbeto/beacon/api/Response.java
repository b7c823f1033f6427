/*
 * Represents a status-coded result as an immutable triple of code, message and body, and
 * classifies it as successful by its code alone. Equality, hashing and printing follow the three
 * fields, while the product methods expose them by index with the code boxed. Creation and
 * extraction go through the Response$ singleton via the static forwarders at the end.
 */
package com.zalbeto.beacon.api;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple3;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;
import cluifyshaded.scala.runtime.Statics;

@ScalaSignature(bytes = "")
public class Response implements Product, Serializable {
    private final int code;
    private final String message;
    private final String body;

    public boolean canEqual(Object obj) {
        return obj instanceof Response;
    }

    /**
     * The copy$default methods below return the current fields, so any omitted argument keeps its
     * value.
     */
    public Response copy(int code, String message, String body) {
        return new Response(code, message, body);
    }

    public int copy$default$1() {
        return code();
    }

    public String copy$default$2() {
        return message();
    }

    public String copy$default$3() {
        return body();
    }

    public String productPrefix() {
        return "Response";
    }

    public int productArity() {
        return 3;
    }

    /**
     * Index 0 returns the code boxed as an Integer, 1 the message and 2 the body; index 3 or a
     * negative one throws IndexOutOfBoundsException naming that index.
     */
    public Object productElement(int i) {
        switch (i) {
            case 0:
                return BoxesRunTime.boxToInteger(code());
            case 1:
                return message();
            case 2:
                return body();
            default:
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(i).toString());
        }
    }

    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    public int hashCode() {
        // Mixes the code directly and both strings through anyHash into a fixed seed, then
        // finalizes with the arity 3, so it agrees with equals, which compares the same three
        // fields.
        return Statics.finalizeHash(Statics.mix(Statics.mix(Statics.mix(-889275714, code()), Statics.anyHash(message())), Statics.anyHash(body())), 3);
    }

    public String toString() {
        return ScalaRunTime$.MODULE$._toString(this);
    }

    /**
     * The int code is compared first as the cheapest check; the strings are then compared
     * null-safely, and the other side's canEqual runs last.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Response) {
                Response response = (Response) obj;
                if (code() == response.code()) {
                    String message = message();
                    String message2 = response.message();
                    if (message == null) {
                        if (message2 != null) {
                            return false;
                        }
                    } else if (!message.equals(message2)) {
                        return false;
                    }
                    String body = body();
                    String body2 = response.body();
                    if (body == null) {
                        if (body2 != null) {
                            return false;
                        }
                    } else if (!body.equals(body2)) {
                        return false;
                    }
                    if (response.canEqual(this)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public int code() {
        return this.code;
    }

    public String message() {
        return this.message;
    }

    public String body() {
        return this.body;
    }

    /**
     * Integer division keeps only the hundreds digit, so 200 through 299 succeed: 204 / 100 is 2,
     * while 199 gives 1 and 301 gives 3.
     */
    public boolean isSuccess() {
        return code() / 100 == 2;
    }

    public Response(int i, String str, String str2) {
        this.code = i;
        this.message = str;
        this.body = str2;
        Product$class.$init$(this);
    }

    public static Response apply(int i, String str, String str2) {
        return Response$.MODULE$.apply(i, str, str2);
    }

    /**
     * Forwards to the function behaviour Response$ inherits; the code appears as Object because
     * the function type boxes it.
     */
    public static Function1<Object, Function1<String, Function1<String, Response>>> curried() {
        return Response$.MODULE$.curried();
    }

    public static Function1<Tuple3<Object, String, String>, Response> tupled() {
        return Response$.MODULE$.tupled();
    }

    public static Option<Tuple3<Object, String, String>> unapply(Response response) {
        return Response$.MODULE$.unapply(response);
    }
}
