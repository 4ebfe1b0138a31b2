/*
 * Wraps FragmentManager transactions that add fragments into a container view, or that switch
 * between fragments which stay alive by being hidden. switchFragmentWithArgs tags each fragment it
 * creates with a tag built from the class name and an id. Later switches and findFragment use that
 * tag to find the fragment again instead of making a new one. The add methods commit
 * asynchronously, while the switch methods commit allowing state loss and then run the pending
 * transactions at once.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Locale;

public class FragmentUtils {
    public static void addFragmentWithTag(FragmentManager fragmentManager, Fragment fragment,  int viewId,  int enter,  int exit, int popenter, int popexit, String tag, boolean isAddToBackStack,  String name) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Custom animations apply only to operations added after this call, so it has to come
        // before add.
        transaction.setCustomAnimations(enter, exit, popenter, popexit);

        // With a back stack entry, pressing back undoes the add and plays the pop animations.
        if (isAddToBackStack) {
            transaction.addToBackStack(name);
        }

        transaction.add(viewId, fragment, tag);
        transaction.commit();
    }

    public static void addFragmentWithAnimations(FragmentManager fragmentManager,  Fragment fragment,  int id, int enter, int exit, int popEnter, int popExit, boolean animEnabled) {
        FragmentTransaction t = fragmentManager.beginTransaction();
        t.setCustomAnimations(enter, exit, popEnter, popExit);

        // animEnabled decides only whether the add goes on the back stack; the animations are set
        // in both cases.
        if (animEnabled) {
            t.addToBackStack(null);
        }

        t.add(id, fragment);
        t.commit();
    }

    public static void addFragment(FragmentManager fragmentManager,  Fragment fragment,  int id,  boolean animEnabled) {
        FragmentTransaction t = fragmentManager.beginTransaction();

        if (animEnabled) {
            t.addToBackStack(null);
        }

        t.add(id, fragment);
        t.commit();
    }

    public static void addFragmentWithBackStackName(FragmentManager fragmentManager,  Fragment fragment,  int id, boolean animEnabled,  String name) {

        FragmentTransaction t = fragmentManager.beginTransaction();

        if (animEnabled) {
            t.addToBackStack(name);
        }

        t.add(id, fragment);
        t.commit();
    }

    /**
     * Finds only fragments whose tag follows makeFragmentTag, as switchFragmentWithArgs sets it. A
     * fragment added with a caller-chosen tag is found here only if that tag is the same string.
     */
    public static Fragment findFragment(FragmentManager fragmentManager,  Class<?> fragment, int id) {
        return fragmentManager.findFragmentByTag(makeFragmentTag(fragment, id));
    }

    private static String makeFragmentTag( Class<?> fragment, int id) {
        // For a class whose getName() is X and an id of 3 the tag is "X_3", so one class can have
        // several instances, one per id.
        return String.format(Locale.getDefault(), "%s_%d", fragment.getName(), id);
    }

    public static Fragment switchFragment(Context context, FragmentManager fragmentManager,  Fragment oldFragment, int containerSource,  Class<?> newFragment,  int id) {
        return switchFragmentWithArgs(context, fragmentManager, oldFragment, containerSource, newFragment, id, null);
    }

    public static Fragment switchFragmentWithArgs(Context context, FragmentManager fragmentManager,  Fragment oldFragment, int containerSource,  Class<?> newFragment, int id,  Bundle args) {

        FragmentTransaction t = fragmentManager.beginTransaction();

        if (oldFragment != null) {
            t.hide(oldFragment);
        }

        // Because the lookup uses the same tag, a second switch to the same class and id reuses
        // the hidden instance together with its state.
        String newTag = makeFragmentTag(newFragment, id);
        Fragment foundNewFragment = fragmentManager.findFragmentByTag(newTag);

        if (foundNewFragment == null) {
            // args are used only when a new instance is made; a fragment that already exists keeps
            // the arguments it was created with.
            foundNewFragment = Fragment.instantiate(context, newFragment.getName(), args);
            t.add(containerSource, foundNewFragment, newTag);
            foundNewFragment.onHiddenChanged(false);
        } else {
            t.show(foundNewFragment);
        }

        // commitAllowingStateLoss does not throw after the host has saved its state, but a switch
        // made then can be lost on restore. executePendingTransactions runs the transaction now,
        // so the returned fragment is already added or shown.
        t.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();

        return foundNewFragment;
    }
}
