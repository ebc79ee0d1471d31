/*
 * Serializable pair of strings, key and value, each starting empty and reachable through public
 * fields or getters and setters.
 */
package lorsatra.payment;

import java.io.Serializable;

public class KeyValue implements Serializable {
    public String key = "";
    public String value = "";

    public String getKey() {
        return this.key;
    }

    public void setKey(String keyIn) {
        this.key = keyIn;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String valueIn) {
        this.value = valueIn;
    }
}
