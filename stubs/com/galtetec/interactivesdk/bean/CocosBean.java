// Stand-in for the maker's com.galtetec.interactivesdk library, which can't be had: the envelope
// of a request to a native SDK, written and read back by fastjson.
package com.galtetec.interactivesdk.bean;

public class CocosBean<T> {
    private T result;
    private String theCallback;
    private String identifier;
    private String type;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public String getTheCallback() {
        return theCallback;
    }

    public void setTheCallback(String theCallback) {
        this.theCallback = theCallback;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
