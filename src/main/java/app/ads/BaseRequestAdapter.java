/*
 * Abstract base whose no-argument constructor calls the l01 superclass with null and false.
 */
package app.ads;

import dramerex.l01;

public abstract class BaseRequestAdapter extends l01 {

    public BaseRequestAdapter() {
        super(null, false);
    }

}
