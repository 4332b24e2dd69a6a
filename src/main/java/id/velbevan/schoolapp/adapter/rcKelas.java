/*
 * RecyclerView adapter that lists ListKelas entries, each in a listdatakelas row showing its kode
 * and nama. Holders look up their two text views once when they are created, and onBindViewHolder
 * refills them for whichever position a recycled holder is given.
 */
package id.velbevan.schoolapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.velbevan.schoolapp.R;
import id.velbevan.schoolapp.model.ListKelas;

import java.util.List;

public class rcKelas extends RecyclerView.Adapter<rcKelas.ViewHolder> {

    private List<ListKelas> listmodelkelas;
    private Context context;

    public class ViewHolder  extends RecyclerView.ViewHolder
                                implements View.OnClickListener{

        @BindView(R.id.kode) TextView kdKL;
        @BindView(R.id.nama) TextView nmKL;

        public ViewHolder (View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each row sends its clicks to this holder, whose onClick has an empty body.
            itemView.setOnClickListener(this);
            
        }

        @Override
        public void onClick(View view) {

        }
    }

    public rcKelas(Context context, List<ListKelas> listmodelkelas) {
        this.context = context;
        this.listmodelkelas = listmodelkelas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so layout params are taken from it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listdatakelas, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        ListKelas lsKelas = listmodelkelas.get(position);
        viewHolder.kdKL.setText(lsKelas.getKode());
        viewHolder.nmKL.setText(lsKelas.getNama());
    }

    @Override
    public int getItemCount() {
            // Reads the list given at construction on every call, so its current size is reported.
            return listmodelkelas.size();
    }


}
