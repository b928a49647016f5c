package cn.dalrelia.com.lqd.ui.g.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import cn.dalrelia.com.common.base.BaseViewModel;

/**
 * View model of the basketball and tennis score settings. The screens keep their settings in the
 * preferences themselves; they only create it.
 */
public class SettingVm extends BaseViewModel {

    public SettingVm(@NonNull Application application) {
        super(application);
    }
}
