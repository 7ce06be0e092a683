/*
 * Declares the Retrofit GET endpoints for notes lists, notes content, MCQ lists and MCQ content.
 * Each sends the app id as the app_id query parameter and yields a Call whose body Gson parses
 * into a list of the matching row type.
 */
package com.pelnerex.mcqnotes.api;

import com.pelnerex.mcqnotes.beens.MCQContentServer;
import com.pelnerex.mcqnotes.beens.McqListServer;
import com.pelnerex.mcqnotes.beens.NotesContent;
import com.pelnerex.mcqnotes.beens.NotesList;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The content server's four calls. Each returns the rows of one app id.
 */
public interface ContentApi {
    @GET("api/notes/list")
    Call<List<NotesList>> fetchNotesLists(@Query("app_id") String appId);

    @GET("api/notes/content")
    Call<List<NotesContent>> fetchNotesContents(@Query("app_id") String appId);

    @GET("api/mcq/list")
    Call<List<McqListServer>> fetchMcqList(@Query("app_id") String appId);

    @GET("api/mcq/content")
    Call<List<MCQContentServer>> fetchMcqContent(@Query("app_id") String appId);
}
