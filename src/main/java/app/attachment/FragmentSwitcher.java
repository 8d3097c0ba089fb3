/*
 * Shows one fragment at a time inside a container view. Each switch hides the fragment shown last,
 * then either adds the new one under the given container id on first use or shows it again if it
 * is already added. The last fragment is kept in a field, and every switch commits its own
 * transaction allowing state loss.
 */
package app.attachment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public class FragmentSwitcher {

    private Fragment currentFragment = null;
    private FragmentActivity activity;

    public FragmentSwitcher(FragmentActivity activity){
        this.activity = activity;
    }

    public void switchFragment(Fragment f,int rootId){
        FragmentTransaction transaction = beginTransaction();
        if(currentFragment!=null){
            transaction.hide(currentFragment);
        }

        // Adding a fragment that is already attached would fail, so fragments already added are
        // only made visible again.
        if(!f.isAdded()){
            transaction.add(rootId, f).commitAllowingStateLoss();
        }else{
            transaction.show(f).commitAllowingStateLoss();
        }

        currentFragment = f;
    }

    private FragmentTransaction beginTransaction(){
        return activity.getSupportFragmentManager().beginTransaction();

    }
}
