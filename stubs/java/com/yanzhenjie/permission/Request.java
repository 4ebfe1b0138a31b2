// Stand-in for AndPermission 2.0.3 (com.yanzhenjie.permission), not served by Maven Central:
// one permission request: the permissions not yet granted are asked for (after the rationale when
// Android says one is due); onGranted hears all of them granted, onDenied the ones refused.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Request {
    private static final String TAG = "and_permission_request";

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private Rationale rationale;
    private Action granted;
    private Action denied;

    Request(Activity activity) {
        this.activity = activity;
    }

    public Request permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public Request permission(String[]... groups) {
        for (String[] group : groups) {
            permission(group);
        }
        return this;
    }

    public Request rationale(Rationale rationale) {
        this.rationale = rationale;
        return this;
    }

    public Request onGranted(Action granted) {
        this.granted = granted;
        return this;
    }

    public Request onDenied(Action denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        List<String> missing = deniedOf(permissions);
        if (missing.isEmpty()) {
            report(permissions, missing);
            return;
        }
        boolean explain = false;
        for (String permission : missing) {
            explain |= activity.shouldShowRequestPermissionRationale(permission);
        }
        if (explain && rationale != null) {
            rationale.showRationale(activity, missing, new RequestExecutor() {
                @Override
                public void execute() {
                    ask(missing);
                }

                @Override
                public void cancel() {
                    report(permissions, deniedOf(permissions));
                }
            });
        } else {
            ask(missing);
        }
    }

    private List<String> deniedOf(List<String> list) {
        List<String> result = new ArrayList<>();
        for (String permission : list) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                result.add(permission);
            }
        }
        return result;
    }

    private void report(List<String> all, List<String> refused) {
        if (refused.isEmpty()) {
            if (granted != null) {
                granted.onAction(all);
            }
        } else if (denied != null) {
            denied.onAction(refused);
        }
    }

    private void ask(List<String> missing) {
        AskFragment fragment = new AskFragment();
        fragment.request = this;
        fragment.missing = missing.toArray(new String[0]);
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** A view-less fragment that asks the system and hears its answer. */
    public static class AskFragment extends Fragment {
        Request request;
        String[] missing;

        @Override
        public void onStart() {
            super.onStart();
            if (missing != null) {
                requestPermissions(missing, 1);
                missing = null;
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (request != null) {
                request.report(request.permissions, request.deniedOf(request.permissions));
            }
        }
    }
}
