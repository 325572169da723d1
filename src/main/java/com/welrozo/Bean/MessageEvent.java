/*
 * Wraps one text message as an event object.
 */
package com.welrozo.Bean;

import lombok.Data;

@Data
public class MessageEvent {

    private String message;

    /**
     * As the only constructor, it leaves no no-arg constructor.
     */
    public MessageEvent(String message) {
        this.message = message;
    }

}
