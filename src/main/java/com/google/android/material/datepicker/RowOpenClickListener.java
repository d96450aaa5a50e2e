package com.google.android.material.datepicker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.events.EventListAdapter;
import app.tasks.SearchResultAdapter;
import app.tree.ui.TalretecVideoFragment;
import app.tree.ui.YoutubeFragment;
import brinoria.tamil.talretec.trees.plants.forest.Activity.ActivityViewPagerSearch;
import brinoria.tamil.talretec.trees.plants.forest.Activity.SearchActivity;

/**
 * Row taps. Kind 1: a search result opens ActivityViewPagerSearch at that tree (view_position is
 * its one-based row in tree_table). Kind 2 (YoutubeFragment list) and 3 (TalretecVideoFragment
 * list): the video card opens the YouTube video.
 */
public final class RowOpenClickListener implements View.OnClickListener {
	public final int position;
	public final int kind;
	public final Object owner;

	public RowOpenClickListener(int position, int kind, Object owner) {
		this.position = position;
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		switch (kind) {
			case 1: {
				SearchResultAdapter adapter = (SearchResultAdapter) owner;
				String name = (String) adapter.names.get(position);
				int row = 0;
				for (int i = 0; i < SearchActivity.allItems.size(); i++) {
					if (name.equals(((String[]) SearchActivity.allItems.get(i))[0])) {
						row = i + 1;
						break;
					}
				}
				Intent intent = new Intent(adapter.activity, ActivityViewPagerSearch.class);
				intent.putExtra("view_position", row);
				intent.putExtra("tree_name", name);
				adapter.activity.startActivity(intent);
				break;
			}
			case 2: {
				YoutubeFragment fragment = (YoutubeFragment) ((EventListAdapter) owner).owner;
				openVideo(v, fragment.itemNames.get(position));
				break;
			}
			default: {
				TalretecVideoFragment fragment = (TalretecVideoFragment) ((EventListAdapter) owner).owner;
				openVideo(v, fragment.itemNames.get(position));
				break;
			}
		}
	}

	private static void openVideo(View v, String youtubeId) {
		v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + youtubeId)));
	}
}
