/*
 * Builds the notice list in code rather than from a layout: each notice's message is copied into a
 * list of strings and shown in the platform's single-line row. Types are not shown.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.core.model.Notice;
import app.data.AppData;

/**
 * The dashboard's Home tab: the notices in AppData.notices, one row each.
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<String> messages = new ArrayList<>();
        // Read once per view creation, so notices loaded later appear only when the view is
        // rebuilt.
        for (Notice notice : AppData.notices) {
            messages.add(notice.getMessage());
        }
        ListView noticeList = new ListView(getActivity());
        noticeList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, messages));
        return noticeList;
    }
}
