package com.alverel.app.framework.eventbus;

/**
 * An int code plus an untyped payload; a receiver must cast the payload to the type its code
 * implies. The no-arg constructor leaves code 0 and payload null.
 */
public class EventMessage {

    private int code;

    private Object payload;

    public EventMessage() {
    }

    public EventMessage(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }

    /**
     * Get int
     *
     * @return code
     * @see #setCode(int)
     */
    public int getCode() {
        return code;
    }

    /**
     * set int
     *
     * @param code code
     * @see #getCode()
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * get Object
     *
     * @return payload Object
     */
    public Object getPayload() {
        return payload;
    }

    /**
     * set Object
     *
     * @param payload Object
     */
    public void setPayload(Object payload) {
        this.payload = payload;
    }
}
