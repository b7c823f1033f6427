/*
 * Singleton companion for Event. The static block creates the only instance, and the private
 * constructor stores it in MODULE$, which Event's static methods forward to. As a seven-argument
 * function, it builds Event values through apply and splits them back into a tuple through
 * unapply. It supplies empty immutable lists as defaults for the four list parameters of both the
 * constructor and apply. readResolve keeps deserialization from producing a second instance.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple7;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.collection.immutable.List$;
import cluifyshaded.scala.runtime.AbstractFunction7;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class Event$ extends AbstractFunction7 implements Serializable {
    /**
     * Null only until the static block has run the constructor, which assigns the new instance
     * here.
     */
    public static Event$ MODULE$ = null;

    static {
        // The result is not kept because the constructor itself publishes the instance in MODULE$.
        new Event$();
    }

    public final String toString() {
        return "Event";
    }

    public Event apply(long createdAt, Device device, Shopper shopper, List<RangingEventData> ranging, List<RangingExitEventData> rangingExits, List<PositionEventData> position, List<ApplicationEventData> applications) {
        return new Event(createdAt, device, shopper, ranging, rangingExits, position, applications);
    }

    @Override
    public Object apply(Object createdAt, Object device, Object shopper, Object ranging, Object rangingExits, Object position, Object applications) {
        // Generic entry point reached through AbstractFunction7, for example from curried or
        // tupled. It unboxes the first argument as a long and casts the other six, so an argument
        // of the wrong type fails with ClassCastException before any Event is built.
        return apply(BoxesRunTime.unboxToLong(createdAt), (Device) device, (Shopper) shopper, (List) ranging, (List) rangingExits, (List) position, (List) applications);
    }

    public Option<Tuple7<Object, Device, Shopper, List<RangingEventData>, List<RangingExitEventData>, List<PositionEventData>, List<ApplicationEventData>>> unapply(Event event) {
        // A null event gives None. Otherwise it gives Some of a tuple in constructor order, with
        // createdAt boxed, which is why the first tuple slot is typed Object.
        return event == null ? (Option<Tuple7<Object, Device, Shopper, List<RangingEventData>, List<RangingExitEventData>, List<PositionEventData>, List<ApplicationEventData>>>) (Option) None$.MODULE$ : new Some<>(new Tuple7<>(BoxesRunTime.boxToLong(event.createdAt()), event.device(), event.shopper(), event.ranging(), event.rangingExits(), event.position(), event.applications()));
    }

    /**
     * Defaults 4 to 7 for the constructor, and the matching apply$default methods below, all
     * return the empty list. An Event made with defaults therefore has no ranging, exit, position
     * or application entries, but its lists are never null.
     */
    public List<RangingEventData> $lessinit$greater$default$4() {
        return List$.MODULE$.empty();
    }

    public List<RangingExitEventData> $lessinit$greater$default$5() {
        return List$.MODULE$.empty();
    }

    public List<PositionEventData> $lessinit$greater$default$6() {
        return List$.MODULE$.empty();
    }

    public List<ApplicationEventData> $lessinit$greater$default$7() {
        return List$.MODULE$.empty();
    }

    public List<RangingEventData> apply$default$4() {
        return List$.MODULE$.empty();
    }

    public List<RangingExitEventData> apply$default$5() {
        return List$.MODULE$.empty();
    }

    public List<PositionEventData> apply$default$6() {
        return List$.MODULE$.empty();
    }

    public List<ApplicationEventData> apply$default$7() {
        return List$.MODULE$.empty();
    }

    /**
     * Replaces any deserialized copy with MODULE$, so identity comparisons against the singleton
     * still hold.
     */
    private Object readResolve() {
        return MODULE$;
    }

    private Event$() {
        MODULE$ = this;
    }
}
