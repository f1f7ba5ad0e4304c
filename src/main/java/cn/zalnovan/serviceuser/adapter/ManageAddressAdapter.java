/*
 * Shows saved addresses with the name, phone, full address and a default marker, and passes row
 * actions back to the screen. setList replaces the rows. setPosition and setDeletePosition change
 * the local rows in place; the adapter itself sends no requests. Edit opens AddAddressActivity
 * directly. Set-default, delete and row taps go to the OnCheckClickListener, which is called
 * without a null check and so must be set before the user can tap a row.
 */
package cn.zalnovan.serviceuser.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.bean.AddressDetailBean;
import cn.zalnovan.serviceuser.ui.AddAddressActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理列表。设为默认、删除和点选通过 OnCheckClickListener 交给页面，编辑打开 AddAddressActivity。
 */
public class ManageAddressAdapter extends RecyclerView.Adapter<ManageAddressAdapter.ViewHolder> {

    private Context context;
    private List<AddressDetailBean.DataBean> list = new ArrayList<>();
    private OnCheckClickListener listener;

    public ManageAddressAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list (the screen reloads it on every resume).
     */
    public void setList(List<AddressDetailBean.DataBean> list) {
        // remove in setDeletePosition affects only this list, but setIs_default in setPosition
        // changes the bean objects themselves, and the caller's list holds those same objects.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Removes the row at the given position after the server has deleted it.
     */
    public void setDeletePosition(int position) {
        // A position out of range throws IndexOutOfBoundsException. The full rebind also refreshes
        // the positions captured in the click handlers, because every row after the removed one
        // moves up by one.
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Marks the row at the given position as the only default address.
     */
    public void setPosition(int position) {
        // Every row is rewritten, so the old default is cleared without having to find it; for
        // example, position 2 in a list of 4 gives the flags 0,0,1,0. A position out of range
        // clears every default.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIs_default(i == position ? 1 : 0);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_manage_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddressDetailBean.DataBean bean = list.get(position);
        // The full address is shown and handed back as area + address + house number, the same
        // form the order screens show for the default address.
        String address = bean.getArea() + bean.getAddress() + bean.getHouse_num();
        holder.tv_name.setText(bean.getName());
        holder.tv_phone.setText(bean.getPhone());
        holder.tv_address.setText(address);
        // Only the value 1 counts as default; any other value shows the '设为默认' prompt.
        if (bean.getIs_default() == 1) {
            holder.iv_check.setImageResource(R.mipmap.icon_circle_select);
            holder.tv_default.setText("默认地址");
        } else {
            holder.iv_check.setImageResource(R.mipmap.icon_circle_noselect);
            holder.tv_default.setText("设为默认");
        }
        holder.ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tap reaches the listener even when the row is already the default; the
                // screen decides what to do with it.
                listener.onCheckClick(position, bean.getID());
            }
        });
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(position, bean.getID());
            }
        });
        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AddAddressActivity reads the id to edit as int "addressId".
                Intent i = new Intent(context, AddAddressActivity.class);
                i.putExtra("addressId", bean.getID());
                context.startActivity(i);
            }
        });
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row tap hands back the same composed address string that this row displays.
                listener.onItemClick(bean.getID(), bean.getName(), bean.getPhone(), address);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item, ll_check;
        private ImageView iv_check;
        private TextView tv_name, tv_phone, tv_address, tv_default, tv_edit, tv_delete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            ll_check = itemView.findViewById(R.id.ll_check);
            iv_check = itemView.findViewById(R.id.iv_check);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_default = itemView.findViewById(R.id.tv_default);
            tv_edit = itemView.findViewById(R.id.tv_edit);
            tv_delete = itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * position is the row in the list, id the address id.
     */
    public interface OnCheckClickListener {
        void onCheckClick(int position, int id);

        void onDeleteClick(int position, int id);

        void onItemClick(int id, String name, String phone, String address);
    }

    public void setOnCheckClickListener(OnCheckClickListener listener) {
        this.listener = listener;
    }
}
