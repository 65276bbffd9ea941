/*
 * Backs a list of country or area dialing entries, turning each AreaPhoneBean into a row that
 * shows its name and its code. The list can be swapped at any time through setAreaPhoneList, which
 * is how filtering changes what the list displays. getView reuses row views through a holder kept
 * in the view's tag.
 */
package app.login.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gz.bird.R;
import com.gz.bird.ui.login.AreaPhoneBean;

import java.util.ArrayList;

public class AreaPhoneAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<AreaPhoneBean> areaPhoneList;

    /**
     * Replaces the list reference rather than copying it, then tells the attached list view to
     * redraw. Later changes made to the passed list show up after the next refresh.
     */
    public void setAreaPhoneList(ArrayList<AreaPhoneBean> areaPhoneList) {
        this.areaPhoneList = areaPhoneList;
        notifyDataSetChanged();
    }

    public AreaPhoneAdapter(Context context, ArrayList<AreaPhoneBean> areaPhones) {
        this.context = context;
        this.areaPhoneList = areaPhones;
    }

    @Override
    public int getCount() {
        return areaPhoneList.size();
    }

    @Override
    public Object getItem(int position) {
        return areaPhoneList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are only stable while the list stays the
        // same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaPhoneViewHolder holder;
        // A recycled row already holds its holder in its tag, so views are looked up once per
        // inflated row, not on every bind.
        if (convertView == null) {
            holder = new AreaPhoneViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_area, parent, false);
            holder.nameView = convertView.findViewById(R.id.txt_name);
            holder.codeView = convertView.findViewById(R.id.txt_num);
            convertView.setTag(holder);
        } else {
            holder = (AreaPhoneViewHolder) convertView.getTag();
        }
        // The row's view id is reset to the current position on every bind, because a recycled row
        // may have carried an earlier position.
        convertView.setId(position);

        holder.nameView.setText(areaPhoneList.get(position).name);
        // Concatenating with an empty string turns the code into text before it is shown.
        holder.codeView.setText("" + areaPhoneList.get(position).code);
        return convertView;
    }

    public ArrayList<AreaPhoneBean> getAreaPhoneList() {
        return areaPhoneList;
    }

    private class AreaPhoneViewHolder {
        public TextView nameView;
        public TextView codeView;
    }

}
