/*
 * Custom dislike dialog for express banner ads, built on the SDK's TTDislikeDialogAbstract. It
 * turns the ad's nested filter words into one flat list and shows each word as a centred text row
 * in the list view with id lv_dislike_custom. It reports the tapped word to the
 * FilterSelectedListener that AdManager sets. The base class gets the layout and list-view ids
 * through getLayoutId and getTTDislikeListViewIds.
 */
package study.oiwiaq.teach.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

import time.quexin.pomodoro.R;

public class DislikeDialog extends TTDislikeDialogAbstract {
    final PersonalizationPrompt personalizationPrompt;
    final List<FilterWord> filterWords;
    final DislikeInfo dislikeInfo;
    private FilterSelectedListener callback;

    /**
     * dislikeInfo must be non-null because its getters are called here. AdManager builds this
     * dialog only after it has checked that.
     */
    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * The method is recursive: a word with second-level options is replaced by its options, so [A,
     * B with B1 and B2, C] becomes [A, B1, B2, C]. A null input gives an empty list, never null.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        List<FilterWord> result = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord word : filterWords) {
                if (word.hasSecondOptions()) {
                    result.addAll(flattenFilterWords(word.getOptions()));
                } else {
                    result.add(word);
                }
            }
        }
        return result;
    }

    public void setPersonalizationListener(PersonalizationListener listener) {
    }

    public void setCallback(FilterSelectedListener callback) {
        this.callback = callback;
    }


    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    public int[] getTTDislikeListViewIds() {
        return new int[]{R.id.lv_dislike_custom};
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new FilterAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the callback runs, even when no callback is set.
                dismiss();
                if (callback != null) {
                    FilterWord item = null;

                    // Any failure in the lookup or the cast leaves item null, so the listener must
                    // accept a null word.
                    try {
                        item = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable ignored) {
                    }

                    callback.onFilterSelected(item);
                }
            }
        });
    }

    public interface FilterSelectedListener {
        void onFilterSelected(FilterWord filterWord);
    }

    public interface PersonalizationListener {
    }

    class FilterAdapter extends BaseAdapter {
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord item = (FilterWord) getItem(position);
            // convertView is not reused. Every row is a new TextView with 40 px padding and black
            // centred text showing the word's name.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(item.getName());
            return textView;
        }
    }
}
