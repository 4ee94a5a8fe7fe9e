// Stand-in for the tool's runtime: a ListView of single-line rows raising <eventname>_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/**
 * Unlike B4A's ListView, which also has AddSingleLine, AddTwoLines and TwoLinesLayout, this stub
 * has only single-line rows, each added together with a value.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
    @Override
    protected ListView createView(Context context) {
        ListView list = new ListView(context);
        list.setAdapter(new Rows(context));
        return list;
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (ba.subExists(eventName + "_itemclick")) {
            getObject().setOnItemClickListener((parent, view, position, id) ->
                    ba.raiseEvent(parent, eventName + "_itemclick", position, rows().values.get(position)));
        }
    }

    /** The rows live in the adapter, so any wrapper of the same ListView sees them. */
    private Rows rows() {
        return (Rows) getObject().getAdapter();
    }

    public void AddSingleLine2(CharSequence text, Object value) {
        Rows rows = rows();
        rows.texts.add(text);
        rows.values.add(value);
        rows.notifyDataSetChanged();
    }

    public void Clear() {
        Rows rows = rows();
        rows.texts.clear();
        rows.values.clear();
        rows.notifyDataSetChanged();
    }

    public SingleLineLayout getSingleLineLayout() {
        return rows().layout;
    }

    /** The look of the rows: Label is a template whose text size, colour, gravity and padding each row takes. */
    public static class SingleLineLayout {
        public LabelWrapper Label;
        private int itemHeight;
        private final BaseAdapter adapter;

        SingleLineLayout(Context context, BaseAdapter adapter) {
            this.adapter = adapter;
            TextView template = new TextView(context);
            template.setTextSize(16);
            template.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            int pad = (int) (5 * context.getResources().getDisplayMetrics().density);
            template.setPadding(pad, 0, pad, 0);
            Label = new LabelWrapper();
            Label.setObject(template);
            itemHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        }

        public void setItemHeight(int height) {
            itemHeight = height;
            adapter.notifyDataSetChanged();
        }

        void style(TextView row) {
            TextView template = Label.getObject();
            row.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
            row.setTextColor(template.getTextColors());
            row.setGravity(template.getGravity());
            row.setTypeface(template.getTypeface());
            row.setPadding(template.getPaddingLeft(), template.getPaddingTop(), template.getPaddingRight(),
                    template.getPaddingBottom());
            row.setSingleLine(true);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
    }

    private static class Rows extends BaseAdapter {
        final ArrayList<CharSequence> texts = new ArrayList<>();
        final ArrayList<Object> values = new ArrayList<>();
        final SingleLineLayout layout;

        Rows(Context context) {
            layout = new SingleLineLayout(context, this);
        }

        @Override
        public int getCount() {
            return texts.size();
        }

        @Override
        public Object getItem(int position) {
            return values.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            layout.style(row);
            row.setText(texts.get(position));
            return row;
        }
    }
}
