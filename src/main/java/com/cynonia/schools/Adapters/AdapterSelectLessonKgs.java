/*
 * Lists kindergarten lessons, one row each with the lesson date and title, and opens
 * LessonKgsDetails with the tapped lesson's URL. onBindViewHolder fills the row and sets a click
 * listener directly on the row view. The adapter also acts as a MediaPlayer.OnPreparedListener,
 * whose callback only registers a buffering listener. getItemViewType returns the position, so
 * every row has its own view type.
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

import com.cynonia.schools.Acitvities.LessonKgsDetails;
import com.cynonia.schools.Classes.SelectLessonKgsCLS;
import com.cynonia.schools.R;

import java.util.List;

public class AdapterSelectLessonKgs extends RecyclerView.Adapter<AdapterSelectLessonKgs.VideoViewHolder>
        implements  MediaPlayer.OnPreparedListener {

    int lesson_id;
    Context context;





    List<SelectLessonKgsCLS> lessonList;

    /**
     * Leaves lessonList and context null, yet getItemCount, binding and opening the details screen
     * all read them.
     */
    public AdapterSelectLessonKgs() {
    }

    public AdapterSelectLessonKgs(List<SelectLessonKgsCLS> lessonList, Context context) {
        this.lessonList = lessonList;
        this.context = context;
    }



    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_lessonkgs_row, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {

        holder.lessonDate.setText(lessonList.get(position).getCreated());
        holder.title.setText(lessonList.get(position).getTitle());


            // This replaces the holder, which the VideoViewHolder constructor registered as the
            // click listener of the same view, so taps land here and the holder's onClick is not
            // reached. The position used is the one captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    openDetailsActivity(lessonList.get(position).getLesson_url());
                }
            });


    }

    /**
     * Sends lesson_url under the key "lesson_url".
     */
    private void openDetailsActivity(String lesson_url) {

        Intent intent = new Intent(context, LessonKgsDetails.class);
        intent.putExtra("lesson_url",lesson_url);
        context.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        return lessonList.size();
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


        TextView lessonDate,title;
        ItemClickListener itemclickListener;




        public VideoViewHolder(View view) {
            super(view);

            view.setOnClickListener(this);

            lessonDate = (TextView) view.findViewById(R.id.tv_lesson_date);
            title = (TextView) view.findViewById(R.id.tv_title);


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
     * Returning the position gives every row a distinct view type. RecyclerView reuses holders
     * only within one view type, so a holder is reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }
}
