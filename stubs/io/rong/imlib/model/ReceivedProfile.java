// Stand-in for the RongCloud IM SDK (io.rong.imlib, not served by any registry): how a message was
// received; left is the number of messages still to come in the same batch.
package io.rong.imlib.model;

public class ReceivedProfile {

    private int left;

    public int getLeft() {
        return left;
    }
}
