/*
 * Feeds ViewPager2 from two parallel lists that addFragment fills together, so index i in titles
 * names the fragment at index i.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class TabFragmentAdapter extends FragmentStateAdapter {

    @NotNull
    public final ArrayList<Fragment> fragments;

    @NotNull
    public final ArrayList<String> titles;

    public TabFragmentAdapter(@NotNull FragmentActivity activity) {
        super(activity);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    public final void addFragment(@NotNull Fragment fragment, @NotNull String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @NotNull
    public final Fragment getFragmentByTitle(@NotNull String tabTitle) {
        // indexOf returns -1 for an unknown title, and get(-1) then throws
        // IndexOutOfBoundsException; with duplicate titles the first one wins.
        int index = this.titles.indexOf(tabTitle);
        return this.fragments.get(index);
    }

    @NotNull
    public final String getTitle(int position) {
        return this.titles.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    @Override
    @NotNull
    public Fragment createFragment(int position) {
        // Returns the stored fragment instance, not a new one.
        return this.fragments.get(position);
    }
}
