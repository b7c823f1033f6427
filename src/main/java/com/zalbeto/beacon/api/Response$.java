/*
 * Serves as the single shared factory and extractor for Response, and as a three-argument function
 * value whose untyped apply lets generic callers build responses.
 */
package com.zalbeto.beacon.api;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple3;
import cluifyshaded.scala.runtime.AbstractFunction3;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class Response$ extends AbstractFunction3 implements Serializable {
    public static Response$ MODULE$ = null;

    static {
        new Response$();
    }

    private Response$() {
        MODULE$ = this;
    }

    public final String toString() {
        return "Response";
    }

    public Response apply(int i, String str, String str2) {
        return new Response(i, str, str2);
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3) {
        return apply(BoxesRunTime.unboxToInt(obj), (String) obj2, (String) obj3);
    }

    /**
     * A null response gives None; otherwise the code is boxed so it fits the tuple's Object slot.
     */
    public Option<Tuple3<Object, String, String>> unapply(Response response) {
        return response == null ? (Option<Tuple3<Object, String, String>>) (Option) None$.MODULE$
                : new Some<>(new Tuple3<>(BoxesRunTime.boxToInteger(response.code()), response.message(), response.body()));
    }

    private Object readResolve() {
        return MODULE$;
    }
}
