/*
 * Holds process-wide consent state: the platform's ConsentInformation and a shared
 * MutableLiveData.
 */
package consent;

import androidx.lifecycle.MutableLiveData;

import com.google.android.ump.ConsentInformation;

public abstract class ConsentState {
    public static ConsentInformation consentInformation;
    public static final MutableLiveData consentLiveData = new MutableLiveData();
}
