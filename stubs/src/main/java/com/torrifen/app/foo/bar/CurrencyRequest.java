// Stand-in for the video-ad SDK's virtual-currency request: only its Response type, which rewards and errors share, is used.
package com.torrifen.app.foo.bar;

public class CurrencyRequest {
    public interface Response {
    }
}
