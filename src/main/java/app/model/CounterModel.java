/*
 * Mutable holder for one int value, which is 0 when built with the no-argument constructor.
 */
package app.model;

public class CounterModel {
    
    public CounterModel() {
    }
    
    public CounterModel(int value) {
        this.value = value;
    }
    
    public int value = 0;
    
    public int getValue() {
        return this.value;
    }
    
    public void setValue(int value) {
        this.value = value;
    }
}
