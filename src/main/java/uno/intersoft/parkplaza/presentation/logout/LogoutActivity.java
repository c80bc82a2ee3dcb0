/*
 * Carries out a logout and shows its progress. The LogoutViewModel is resolved lazily through Koin
 * and starts the logout when it is created. onCreate binds the layout and subscribes to the view
 * model's logoutState. applyLogoutState turns each update into a message, a loading flag and,
 * after a successful logout, a RESULT_OK finish half a second later.
 */
package uno.intersoft.parkplaza.presentation.logout;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import uno.intersoft.parkplaza.R;
import uno.intersoft.parkplaza.ServiceLocator;
import uno.intersoft.parkplaza.binding.ActivityLogoutBinding;
import uno.intersoft.presentation.Resource;
import uno.intersoft.presentation.ResourceStatus;
import uno.intersoft.presentation.base.BaseActivity;

public final class LogoutActivity extends BaseActivity {
    /**
     * Lazy holder around LogoutViewModelResolver; the view model is created on the first
     * getViewModel call, which observeState makes.
     */
    private final Lazy viewModel;

    public LogoutActivity() {
        viewModel = LazyKt.lazy(new LogoutViewModelResolver(this, null, NullResultFunction.INSTANCE, null));
    }

    private final void applyLogoutState(final Resource<Boolean> result, ActivityLogoutBinding binding) {
        Boolean valueOf;
        Boolean valueOf2;
        Boolean valueOf3;
        // A null Resource changes nothing.
        if (result != null) {
            ResourceStatus status = result.getStatus();
            if (Intrinsics.areEqual(status, ResourceStatus.Loading.INSTANCE)) {
                binding.setMessage(getString(R.string.label_logging_out));
                valueOf3 = Boolean.valueOf(true);
                binding.setLoading(valueOf3);
            } else if (Intrinsics.areEqual(status, ResourceStatus.Success.INSTANCE) || Intrinsics.areEqual(status, ResourceStatus.ErrorStatus.INSTANCE)) {
                // Success and error both end the loading state; their messages come from the
                // checks below.
                valueOf2 = Boolean.valueOf(false);
                binding.setLoading(valueOf2);
            }
            valueOf = result.getData();
            // Checked whatever the status, so a success with false or null data shows no success
            // text and does not finish.
            if ((valueOf != null ? valueOf.booleanValue() : false)) {
                binding.setMessage(getString(R.string.label_logout_success));
                // LiveData observer callbacks run on the main thread, so this is the main looper;
                // the 500 ms delay leaves the success text visible before the activity closes with
                // RESULT_OK.
                Looper myLooper = Looper.myLooper();
                Intrinsics.checkNotNull(myLooper);
                new Handler(myLooper).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        Intent intent = new Intent();
                        LogoutActivity.this.setResult(RESULT_OK, intent);
                        LogoutActivity.this.finish();
                    }
                }, 500L);
            }
            // Checked last, so if a Resource carries both true data and an error, the error text
            // wins while the delayed finish still runs.
            if (result.getError() != null) {
                binding.setMessage(getString(R.string.error_general));
            }
        }
    }

    private final LogoutViewModel getViewModel() {
        return (LogoutViewModel)viewModel.getValue();
    }

    private final void observeState(final ActivityLogoutBinding binding) {
        // Delivery is tied to this activity's lifecycle. LiveData replays its latest value on
        // attach, so states posted while the view model's constructor was already running the
        // logout still arrive.
        getViewModel().getLogoutState().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                onChanged((Resource) o);
            }

            public final void onChanged(Resource<Boolean> resource) {
                applyLogoutState(resource, binding);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityLogoutBinding activityLogoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_logout);
        Intrinsics.checkNotNullExpressionValue(activityLogoutBinding, "DataBindingUtil.setConte\u2026activity_logout\n        )");
        ServiceLocator.initialize();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            // View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23. This is why it
            // sits behind the version check.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        observeState(activityLogoutBinding);
    }
}
