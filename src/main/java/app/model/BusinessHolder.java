/*
 * Mutable wrapper for one BusinessModel reference, which callers read or replace through the
 * getter and setter; null is stored as given.
 */
package app.model;

import com.gz.bird.model.BusinessModel;

public class BusinessHolder {
    public BusinessModel business;
    
    public BusinessHolder(BusinessModel businessModel) {
        this.business = businessModel;
    }
    
    public BusinessModel getBusiness() {
        return this.business;
    }
    
    public void setBusiness(BusinessModel businessModel) {
        this.business = businessModel;
    }
}
