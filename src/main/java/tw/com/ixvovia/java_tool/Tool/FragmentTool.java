package tw.com.ixvovia.java_tool.Tool;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Fragment 切換工具。
 * <p>
 * 加入的 fragment 以類別名稱（或指定的 tag）作為 tag 與 back stack 名稱，所以可以用
 * popBackStack(類別名稱, 0) 回到某一頁、用 findFragmentByTag(類別名稱) 找到它。
 * 交易以 commitAllowingStateLoss 送出，activity 已儲存狀態時也不會丟出例外。
 */
public class FragmentTool {
    /**
     * 加入方式
     */
    public enum Method {
        /**
         * 疊加在容器裡原有的 fragment 上面
         */
        ADD,
        /**
         * 取代容器裡原有的 fragment
         */
        REPLACE
    }

    /**
     * 加入 fragment，不加入 back stack、沒有動畫
     */
    public static void addFragment(Method method, FragmentManager fragmentManager, @IdRes int containerId, Fragment fragment) {
        if (!canCommit(fragmentManager, fragment)) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        putFragment(transaction, method, containerId, fragment, getTag(fragment));
        transaction.commitAllowingStateLoss();
    }

    /**
     * 加入 fragment 並加入 back stack，沒有動畫；同類別的 fragment 已存在時不加入
     */
    public static void addFragmentAddToBackStack(Method method, FragmentManager fragmentManager, @IdRes int containerId, Fragment fragment) {
        addFragmentAddToBackStack(method, fragmentManager, containerId, fragment, getTag(fragment), 0, 0, 0, 0, true);
    }

    /**
     * 加入 fragment 並加入 back stack；同類別的 fragment 已存在時不加入
     *
     * @param enter    新 fragment 進場的 animator
     * @param exit     原 fragment 離場的 animator
     * @param popEnter 返回時原 fragment 進場的 animator
     * @param popExit  返回時新 fragment 離場的 animator
     */
    public static void addFragmentAddToBackStack(Method method, FragmentManager fragmentManager, @IdRes int containerId, Fragment fragment,
                                                 int enter, int exit, int popEnter, int popExit) {
        addFragmentAddToBackStack(method, fragmentManager, containerId, fragment, getTag(fragment), enter, exit, popEnter, popExit, true);
    }

    /**
     * 加入 fragment 並加入 back stack
     *
     * @param isCheckTag true 時，同類別（同 tag）的 fragment 已在畫面上就不再加入（避免連點開兩次同一頁）；
     *                   false 時一律加入，可疊加多個同類別的頁面
     */
    public static void addFragmentAddToBackStack(Method method, FragmentManager fragmentManager, @IdRes int containerId, Fragment fragment,
                                                 int enter, int exit, int popEnter, int popExit, boolean isCheckTag) {
        addFragmentAddToBackStack(method, fragmentManager, containerId, fragment, getTag(fragment), enter, exit, popEnter, popExit, isCheckTag);
    }

    /**
     * 以指定的 tag（也作為 back stack 名稱）加入 fragment 並加入 back stack；同 tag 的 fragment 已存在時不加入
     */
    public static void addFragmentAddToBackStack(Method method, FragmentManager fragmentManager, @IdRes int containerId, Fragment fragment,
                                                 String tag, int enter, int exit, int popEnter, int popExit) {
        addFragmentAddToBackStack(method, fragmentManager, containerId, fragment, tag, enter, exit, popEnter, popExit, true);
    }

    /**
     * 取得 back stack 最上層的 fragment
     *
     * @return 最上層的 fragment，沒有 back stack 時為 null
     */
    public static Fragment getLastFragmentFromBackEntry(FragmentManager fragmentManager) {
        if (fragmentManager == null) return null;
        int count = fragmentManager.getBackStackEntryCount();
        if (count == 0) return null;
        String name = fragmentManager.getBackStackEntryAt(count - 1).getName();
        if (name != null) {
            // findFragmentByTag searches the added fragments newest first.
            Fragment fragment = fragmentManager.findFragmentByTag(name);
            if (fragment != null) return fragment;
        }
        // An entry added elsewhere under another name: the newest fragment shown in a container.
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.getId() != 0 && fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /* private method ============================================================================ */

    private static void addFragmentAddToBackStack(Method method, FragmentManager fragmentManager, int containerId, Fragment fragment,
                                                  String tag, int enter, int exit, int popEnter, int popExit, boolean isCheckTag) {
        if (!canCommit(fragmentManager, fragment)) return;
        if (tag == null) tag = getTag(fragment);
        if (isCheckTag) {
            Fragment existing = fragmentManager.findFragmentByTag(tag);
            if (existing != null && existing.isAdded() && !existing.isRemoving()) return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        putFragment(transaction, method, containerId, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    private static void putFragment(FragmentTransaction transaction, Method method, int containerId, Fragment fragment, String tag) {
        if (method == Method.REPLACE) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
    }

    /**
     * FragmentManager 還能用、fragment 尚未加入時才可送出交易
     */
    private static boolean canCommit(FragmentManager fragmentManager, Fragment fragment) {
        return fragmentManager != null && fragment != null && !fragmentManager.isDestroyed() && !fragment.isAdded();
    }

    private static String getTag(Fragment fragment) {
        return fragment.getClass().getName();
    }
}
