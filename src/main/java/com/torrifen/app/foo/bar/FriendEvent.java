/*
 * Immutable event carrying an id and a friend flag; only toString reads them, producing for
 * example FriendEvent{Id='42', friend=true}.
 */
package com.torrifen.app.foo.bar;

public class FriendEvent {
    private final String id;
    private final boolean friend;

    public FriendEvent(String id, boolean friend) {
        this.id = id;
        this.friend = friend;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FriendEvent{");
        sb.append("Id='").append(id).append('\'');
        sb.append(", friend=").append(friend);
        sb.append('}');
        return sb.toString();
    }
}
