/*
 * RecyclerView adapter that shows a list of ListJadwal entries, one listdatajadwal row each. Each
 * holder binds its four text views once when it is created. onBindViewHolder copies the entry's
 * hari, mapel and guru values and a start–end time range into them for the given position.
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

import id.velbevan.schoolapp.JadwalFragment;
import id.velbevan.schoolapp.R;
import id.velbevan.schoolapp.model.ListJadwal;

import java.util.List;

public class rcJadwal extends RecyclerView.Adapter<rcJadwal.ViewHolder> {

    /**
     * Kept by reference rather than copied, so changes to the caller's list show up after
     * RecyclerView is notified.
     */
    private List<ListJadwal> listmodeljadwal;
    private Context context;

    public class ViewHolder  extends RecyclerView.ViewHolder
                                implements View.OnClickListener{

        @BindView(R.id.lthari) TextView Hari;
        @BindView(R.id.ltwaktu) TextView Waktu;
        @BindView(R.id.ltmapel) TextView Mapel;
        @BindView(R.id.ltguru) TextView Guru;

        public ViewHolder (View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each row registers its holder as its click listener; onClick has an empty body.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

        }
    }

    public rcJadwal(Context context, List<ListJadwal> listmodeljadwal) {
        this.context = context;
        this.listmodeljadwal = listmodeljadwal;
    }

    public rcJadwal(JadwalFragment jadwalFragment, List<ListJadwal> listmodeljadwal) {
        this.context = context;
        this.listmodeljadwal = listmodeljadwal;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with the parent but attachToRoot false, since RecyclerView adds the
        // row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listdatajadwal, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        ListJadwal listJadwal = listmodeljadwal.get(position);
        String jam_mulai = listJadwal.getJ_mulai();
        String jam_selesai= listJadwal.getJ_selesai();
        viewHolder.Hari.setText(listJadwal.getHari());
        // Joins start and end with " - "; for example, "07:00" and "08:30" give "07:00 - 08:30".
        viewHolder.Waktu.setText(jam_mulai+" - "+jam_selesai);
        viewHolder.Mapel.setText(listJadwal.getMapel());
        viewHolder.Guru.setText(listJadwal.getGuru());

    }

    @Override
    public int getItemCount() {
            // The row count equals the list size; a null list would throw here.
            return listmodeljadwal.size();
    }


}
