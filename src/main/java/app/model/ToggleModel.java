/*
 * Three boolean flags; only enabled is set by the constructor and has accessors, while locked and
 * visible start false.
 */
package app.model;

public class ToggleModel {
    public boolean enabled;
    public boolean locked;
    public boolean visible;
    
    public ToggleModel(boolean enabled) {
        this.enabled = enabled;
    }
    
    public boolean isEnabled() {
        return this.enabled;
    }
    
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
