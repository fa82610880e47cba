/*
 * View model whose single field holds translation results as LiveData; it stays empty until
 * something sets a value.
 */
package com.welnedor.android.app.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvavan.superrecorder.vm.BaseViewModel;

public class TranslateManagerVM extends BaseViewModel {

    public final MutableLiveData translateResult;

    public TranslateManagerVM(@NonNull Application application) {
        super(application);
        translateResult = new MutableLiveData();
    }
}
