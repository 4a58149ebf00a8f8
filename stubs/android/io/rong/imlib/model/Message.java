/* Stand-in for the IM client's message (an IM service is not rebuilt here). */
package io.rong.imlib.model;

public class Message {

    private MessageContent content;

    public MessageContent getContent() {
        return content;
    }
}
