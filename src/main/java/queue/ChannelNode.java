package queue;

/** An entry of ChannelManager's queue; next is the entry queued after it. */
public class ChannelNode {
    public ChannelNode next;
}
