package consent;

import androidx.lifecycle.f0_2;

import com.google.android.ump.ConsentInformation;

/**
 * Static holders shared across the whole process. consentInformation stays null until something
 * assigns it.
 */
public abstract class ConsentState {
    public static ConsentInformation consentInformation;
    public static final f0_2 consentLiveData = new f0_2();
}
