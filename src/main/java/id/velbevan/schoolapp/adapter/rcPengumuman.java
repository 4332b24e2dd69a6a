/*
 * RecyclerView adapter that shows ListPengumuman entries, one listdatapengumuman row per entry
 * with its judul and isi text. The list passed to a constructor is kept as is and read on every
 * bind and count. Each holder finds its two views once, when it is created.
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

import id.velbevan.schoolapp.PengumumanFragment;
import id.velbevan.schoolapp.R;
import id.velbevan.schoolapp.model.ListPengumuman;

import java.util.List;

public class rcPengumuman extends RecyclerView.Adapter<rcPengumuman.ViewHolder> {

    private List<ListPengumuman> listmodelpengumuman;
    private Context context;

    public class ViewHolder  extends RecyclerView.ViewHolder
                                implements View.OnClickListener{

        @BindView(R.id.ltJudul) TextView judul;
        @BindView(R.id.ltIsi) TextView isi;

        public ViewHolder (View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Makes the holder the row's click listener; onClick has no body, so taps have no
            // effect.
            itemView.setOnClickListener(this);
            
        }

        @Override
        public void onClick(View view) {

        }
    }

    public rcPengumuman(Context context, List<ListPengumuman> listmodelpengumuman) {
        this.context = context;
        this.listmodelpengumuman = listmodelpengumuman;
    }

    public rcPengumuman(PengumumanFragment pengumumanFragment, List<ListPengumuman> listmodelpengumuman) {
        this.context = context;
        this.listmodelpengumuman = listmodelpengumuman;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row takes the parent's layout params but is not attached, because RecyclerView
        // attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listdatapengumuman, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        // position comes from RecyclerView and is always below getItemCount, so it indexes the
        // list directly.
        ListPengumuman listPengumuman = listmodelpengumuman.get(position);
        viewHolder.judul.setText(listPengumuman.getJudul());
        viewHolder.isi.setText(listPengumuman.getIsi());

    }

    @Override
    public int getItemCount() {
            // An empty list gives zero rows, and onBindViewHolder is then never called.
            return listmodelpengumuman.size();
    }


}
