/*
 * Lists subjects, one row each with the subject name and the number from getFound, and opens
 * SubjectVideoLessons for the tapped subject. onBindViewHolder fills the row and sets a click
 * listener directly on the row view, which passes the subject id and a quiz id of 0 to
 * openDetailsActivity. The adapter also acts as a MediaPlayer.OnPreparedListener, whose callback
 * only registers a buffering listener. getItemViewType returns the position, so each row has its
 * own view type.
 */
package com.cynonia.schools.Adapters;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonia.schools.Acitvities.SubjectVideoLessons;
import com.cynonia.schools.Classes.SelectSubjectCLS;
import com.cynonia.schools.R;

import java.util.List;

public class AdapterSelectSubject extends RecyclerView.Adapter<AdapterSelectSubject.VideoViewHolder>
        implements  MediaPlayer.OnPreparedListener {

    int lesson_id;
    Context context;





    List<SelectSubjectCLS> subjectList;

    /**
     * Leaves subjectList and context null, yet getItemCount, binding and opening the details
     * screen all read them.
     */
    public AdapterSelectSubject() {
    }

    public AdapterSelectSubject(List<SelectSubjectCLS> subjectList, Context context) {
        this.subjectList = subjectList;
        this.context = context;
    }



    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_subject_row, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {

        holder.subjectName.setText(subjectList.get(position).getSubject_name());
        // Concatenating with "" turns the count into text, the same as String.valueOf would.
        holder.lesssonCount.setText(""+subjectList.get(position).getFound());


            // This replaces the holder, which its constructor registered as the click listener of
            // the same view, so taps come here and VideoViewHolder.onClick is not reached.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Rows always pass 0 as the quiz id; the subject comes from the position
                    // captured at bind time.
                    openDetailsActivity(subjectList.get(position).getSubject_id(),0);
                }
            });


    }

    /**
     * Sends both values as int extras under "subject_id" and "quiz_id", the keys
     * SubjectVideoLessons has to read.
     */
    private void openDetailsActivity(int subject_id,int quiz_id) {


        Intent intent = new Intent(context, SubjectVideoLessons.class);
        intent.putExtra("subject_id", subject_id);
        intent.putExtra("quiz_id", quiz_id);

        context.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        return subjectList.size();
    }


    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The listener's body is empty, so buffering updates are received and ignored.
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {

            }
        });

    }


    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView subjectName,lesssonCount;
        ItemClickListener itemclickListener;




        public VideoViewHolder(View view) {
            super(view);

            view.setOnClickListener(this);

            subjectName = (TextView) view.findViewById(R.id.tv_subject_name);
            lesssonCount = (TextView) view.findViewById(R.id.tv_lessons_count);


        }

        public void setItemclickListener(ItemClickListener ic) {
            this.itemclickListener = ic;
        }

        @Override
        public void onClick(View view) {

            this.itemclickListener.onItemClick();
        }


    }

    /**
     * Returning the position gives every row a distinct view type, so RecyclerView reuses a holder
     * only for the position it was made for.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }
}
