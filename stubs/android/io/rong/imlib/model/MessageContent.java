/* Stand-in for the IM client's message content (an IM service is not rebuilt here). */
package io.rong.imlib.model;

public abstract class MessageContent {
}
