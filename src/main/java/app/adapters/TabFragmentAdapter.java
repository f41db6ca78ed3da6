package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import rv.l_2;

/**
 * Pager adapter whose pages are supplied up front through addFragment; fragments and titles are
 * parallel lists sharing one index.
 */
public final class TabFragmentAdapter extends FragmentStateAdapter {

    @l_2
    public final ArrayList<Fragment> fragments;

    @l_2
    public final ArrayList<String> titles;

    public TabFragmentAdapter(@l_2 FragmentActivity activity) {
        super(activity);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    public final void addFragment(@l_2 Fragment fragment, @l_2 String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    /**
     * indexOf returns -1 for an unknown title, so get then throws IndexOutOfBoundsException.
     */
    @l_2
    public final Fragment getFragmentByTitle(@l_2 String tabTitle) {
        int index = this.titles.indexOf(tabTitle);
        return this.fragments.get(index);
    }

    @l_2
    public final String getTitle(int position) {
        return this.titles.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    /**
     * Returns the stored instance instead of creating a new one, so each page's fragment is the
     * one passed to addFragment.
     */
    @Override
    @l_2
    public Fragment createFragment(int position) {
        return this.fragments.get(position);
    }
}
