package audio;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import adapters.SelectionState;

/** Titles the media picker's tabs: each page's SelectionState holds its title string id. */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final List<SelectionState> pages;

    public TabTitleStrategy(List<SelectionState> pages) {
        this.pages = pages;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(pages.get(position).index);
    }
}
