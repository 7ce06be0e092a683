/*
 * Keeps the app's notes, MCQ questions, test results and calendar entries in one SQLite database
 * and reads them back into list beans for the screens. One helper instance comes from getInstance.
 * Every query and write goes through the static database field, which only runInTransaction,
 * runInTransactionLogged and, when the handle is closed, setFavorite assign, so a transaction
 * method must run first; the insert methods are called inside its callable. Most load methods fill
 * a temporary list from a cursor, close the cursor and then replace the caller's list. Four of
 * them also add entries with model id 1 after rows 1, 4, 7 and so on. A result row is stored with
 * its start time and later updated with counts and a finish time.
 */
package com.pelnerex.mcqnotes.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.pelnerex.mcqnotes.NotesMcqApplication;
import com.pelnerex.mcqnotes.beens.DesListData;
import com.pelnerex.mcqnotes.beens.HomeListData;
import com.pelnerex.mcqnotes.beens.MCQContentServer;
import com.pelnerex.mcqnotes.beens.MCQDataBean;
import com.pelnerex.mcqnotes.beens.McqListServer;
import com.pelnerex.mcqnotes.beens.NotesContent;
import com.pelnerex.mcqnotes.beens.NotesList;
import com.pelnerex.mcqnotes.beens.ResultData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class NotesDatabase extends SQLiteOpenHelper {
	/**
	 * The one helper handed out by getInstance; openWritableDatabase and ensureWritableDatabase
	 * replace it when getWritableDatabase gives null.
	 */
	private static NotesDatabase instance;
	private String notesTable = "notes";
	private String idColumn = "id";
	private String titleColumn = "title";
	private String parentIdColumn = "parent_id";

	private String notesContentTable = "notes_content";
	private String img1Column = "img1";
	private String img2Column = "img2";
	private String img3Column = "img3";
	private String content1Column = "content1";
	private String content2Column = "content2";
	private String content3Column = "content3";

	private String notesIdColumn = "notes_id";

	private String mcqTable = "mcq";
	private String mcqListTable = "mcq_list";

	private String descriptionColumn = "description";
	public String mcqIdColumn = "mcq_id";
	private String descriptionImgColumn = "description_img";
	private String queImgColumn = "que_img";

	private String queColumn = "que";
	private String ansColumn = "ans";
	private String ansImgColumn = "ans_img";
	private String optAImgColumn = "opt_a_img";
	private String optBImgColumn = "opt_b_img";
	private String optCImgColumn = "opt_c_img";
	private String optDImgColumn = "opt_d_img";

	private String optAColumn = "opt_a";
	private String optBColumn = "opt_b";
	private String optCColumn = "opt_c";
	private String optDColumn = "opt_d";

	private String groupIdColumn = "group_id";
	public String isBookmarkedColumn = "is_bookmarked";
	public String bookmarkTimeColumn = "bookmark_time";
	private String favColumn = "fav";
	/**
	 * Written to is_bookmarked by setBookmarked; loadMcqQuestions treats a row as bookmarked only
	 * when the column equals bookmarkedValue.
	 */
	private int notBookmarkedValue = 0;
	public int bookmarkedValue = 1;

	private String resultTable = "result";
	private String calendarTable = "calender";
	/**
	 * Created on first use by formatDate and reused for every result row after that.
	 */
	SimpleDateFormat dateFormat;

	/**
	 * The id column has no AUTOINCREMENT and the insert methods put the server id explicitly, so
	 * inserting an id that already exists makes insertOrThrow throw.
	 */
	private String createNotesSql = "CREATE TABLE IF NOT EXISTS notes ("
			+ idColumn + " INTEGER PRIMARY KEY ," + titleColumn
			+ " VARCHAR, " + parentIdColumn + " INTEGER" + ");";

	/**
	 * fav defaults to 0; setFavorite writes it, and loadContentList and loadFavoriteHome select
	 * only rows where it is '1'.
	 */
	private String createNotesContentSql = "CREATE TABLE IF NOT EXISTS notes_content ("
			+ idColumn
			+ " INTEGER PRIMARY KEY ,"
			+ img1Column
			+ " INTEGER,"
			+ content1Column
			+ " VARCHAR,"
			+ img2Column
			+ " VARCHAR,"
			+ content2Column
			+ " VARCHAR,"
			+ img3Column
			+ " VARCHAR,"
			+ content3Column
			+ " VARCHAR,"
			+ notesIdColumn
			+ " INTEGER,"
			+ favColumn + " INTEGER DEFAULT (0)" + ");";

	private String createMcqSql = "CREATE TABLE IF NOT EXISTS mcq ("
			+ idColumn + " INTEGER PRIMARY KEY ," + titleColumn
			+ " VARCHAR, " + parentIdColumn + " INTEGER, " + groupIdColumn
			+ " INTEGER)";

	/**
	 * is_bookmarked and bookmark_time both start at 0. mcq_id is filled from the content bean's
	 * category id, and the question loaders filter on it through the caller's where text.
	 */
	private String createMcqListSql = "CREATE TABLE IF NOT EXISTS mcq_list ("
			+ idColumn + " INTEGER PRIMARY KEY, "
			+ descriptionColumn + " TEXT, "
			+ queImgColumn + " VARCHAR, "
			+ queColumn + " TEXT, "
			+ optAImgColumn + " VARCHAR, "
			+ optAColumn + " TEXT, "
			+ optBImgColumn + " VARCHAR, "
			+ optBColumn + " TEXT, "
			+ optCImgColumn + " VARCHAR, "
			+ optCColumn + " TEXT, "
			+ optDImgColumn + " VARCHAR, "
			+ optDColumn + " TEXT, "
			+ ansImgColumn + " VARCHAR, "
			+ ansColumn + " TEXT, "
			+ descriptionImgColumn + " VARCHAR, "
			+ mcqIdColumn + " INTEGER, "
			+ groupIdColumn + " INTEGER, "
			+ isBookmarkedColumn + " INTEGER DEFAULT 0, "
			+ bookmarkTimeColumn + " VARCHAR DEFAULT 0" + ")";

	/**
	 * time is UNIQUE, so storing the same time string twice fails, and insertCalendar then returns
	 * 0.
	 */
	private String createCalendarSql = "CREATE TABLE IF NOT EXISTS calender ("
			+ idColumn + " INTEGER PRIMARY KEY , " + "time"
			+ " VARCHAR NOT NULL  UNIQUE )";

	/**
	 * time and time_finish hold millisecond counts as text, parsed by loadResults. time_finish
	 * stays at its default of 0 until updateResult sets it, and loadResults shows such a row as
	 * incomplete.
	 */
	private String createResultSql = "CREATE TABLE IF NOT EXISTS result ("
			+ idColumn + " INTEGER PRIMARY KEY  NOT NULL ," + titleColumn
			+ " VARCHAR," + parentIdColumn + " INTEGER," + "correct"
			+ " INTEGER," + "wrong" + " INTEGER," + "skip" + " INTEGER,"
			+ "query" + " VARCHAR," + "time" + " VARCHAR, " + "time_finish"
			+ " VARCHAR DEFAULT 0)";

	/**
	 * Database file mcqnotes.sqlite, no cursor factory, schema version 1; the context is also kept
	 * in the context field.
	 */
	private NotesDatabase(Context context) {
		super(context, "mcqnotes.sqlite", null, 1);
		this.context = context;
	}

	/**
	 * Returns the writable handle from SQLiteOpenHelper, which opens the file and runs onCreate
	 * the first time. When that handle is null, the singleton is rebuilt on the application
	 * context.
	 */
	private SQLiteDatabase openWritableDatabase() {
		SQLiteDatabase database = getWritableDatabase();
		if (database == null) {
			instance = new NotesDatabase(NotesMcqApplication.getApplication());
		}
		return database;
	}

	Context context;
	static SQLiteDatabase database;

	/**
	 * Only the first call creates the helper; later calls return it and ignore their context
	 * argument.
	 */
	public static NotesDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new NotesDatabase(context);
		}
		return instance;
	}

	/**
	 * insertOrThrow throws on a constraint failure such as a duplicate id; inside runInTransaction
	 * that exception rolls back every insert the callable made.
	 */
	public void insertNotes(NotesList notes) {
		ContentValues cv = new ContentValues();
		cv.put(idColumn, notes.getId());
		cv.put(titleColumn, notes.getTitle());
		cv.put(parentIdColumn, notes.getParentId());
		database.insertOrThrow(notesTable, null, cv);
	}

	public void insertNotesContent(NotesContent notesContent) {
		ContentValues cv = new ContentValues();
		cv.put(idColumn, notesContent.getId());
		cv.put(img1Column, notesContent.getImage1());
		cv.put(content1Column, notesContent.getContent1());
		cv.put(img2Column, notesContent.getImage2());
		cv.put(content2Column, notesContent.getContent2());
		cv.put(img3Column, notesContent.getImage3());
		cv.put(content3Column, notesContent.getContent3());
		cv.put(notesIdColumn, notesContent.getCategoryId());
		database.insertOrThrow(notesContentTable, null, cv);
	}

	public void insertMcq(McqListServer mcqServer) {
		ContentValues cv = new ContentValues();
		cv.put(idColumn, mcqServer.getId());
		cv.put(titleColumn, mcqServer.getTitle());
		cv.put(parentIdColumn, mcqServer.getParentId());
		cv.put(groupIdColumn, mcqServer.getGroupId());
		database.insertOrThrow(mcqTable, null, cv);
	}

	public void insertMcqContent(MCQContentServer mcqServer) {
		ContentValues cv = new ContentValues();
		cv.put(idColumn, mcqServer.getId());
		cv.put(descriptionColumn, mcqServer.getDescription());
		cv.put(queImgColumn, mcqServer.getQuestImg());
		cv.put(queColumn, mcqServer.getQuestion());
		cv.put(optAColumn, mcqServer.getOption1());
		cv.put(optAImgColumn, mcqServer.getOption1Img());
		cv.put(optBColumn, mcqServer.getOption2());
		cv.put(optBImgColumn, mcqServer.getOption2Img());
		cv.put(optCColumn, mcqServer.getOption3());
		cv.put(optCImgColumn, mcqServer.getOption3Img());
		cv.put(optDColumn, mcqServer.getOption4());
		cv.put(optDImgColumn, mcqServer.getOption4Img());
		cv.put(ansColumn, mcqServer.getAnswer());
		cv.put(ansImgColumn, mcqServer.getAnswerImg());
		cv.put(descriptionImgColumn, mcqServer.getDescriptionImg());
		cv.put(mcqIdColumn, mcqServer.getCategoryId());
		cv.put(groupIdColumn, mcqServer.getGroupId());
		// New questions always start unbookmarked, with bookmark time 0.
		cv.put(isBookmarkedColumn, "0");
		cv.put(bookmarkTimeColumn, "0");
		database.insertOrThrow(mcqListTable, null, cv);
	}

	/**
	 * Bookmarking stores the current time in milliseconds and unbookmarking stores 0. The row is
	 * matched by id, so an unknown id changes nothing.
	 */
	public void setBookmarked(int id, boolean bookmarked) {
		ContentValues cv = new ContentValues(2);
		cv.put(isBookmarkedColumn, bookmarked ? bookmarkedValue
				: notBookmarkedValue);
		cv.put(bookmarkTimeColumn, bookmarked ? System.currentTimeMillis() : 0L);
		database.update(mcqListTable, cv, idColumn + "=" + id, null);
	}

	/**
	 * Opens the writable database, assigns it to the shared static field and runs the callable
	 * inside one transaction, which is rolled back when the callable throws. This variant prints
	 * the stack trace of any exception.
	 */
	public void runInTransactionLogged(Callable callable) {
		try {
			database = openWritableDatabase();
			database.beginTransaction();
			// The callable runs while the static database field points at the handle opened just
			// above, so the insert methods it calls write inside this transaction.
			callable.call();
			database.setTransactionSuccessful();
			database.endTransaction();
		} catch (Exception e) {
			e.printStackTrace();
			database = openWritableDatabase();
			database.endTransaction();
		}
	}

	/**
	 * Same as runInTransactionLogged but does not print the exception: after the rollback it is
	 * passed on to the caller.
	 */
	public void runInTransaction(Callable<Void> callable) {
		try {
			database = openWritableDatabase();
			database.beginTransaction();
			callable.call();
			database.setTransactionSuccessful();
			database.endTransaction();
		} catch (Exception e) {
			database = openWritableDatabase();
			database.endTransaction();
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createNotesSql);
		db.execSQL(createNotesContentSql);
		db.execSQL(createMcqSql);
		db.execSQL(createMcqListSql);
		db.execSQL(createCalendarSql);
		db.execSQL(createResultSql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Fills list with content rows, either for all child notes of parentId or, when isLoadFav is
	 * set, for every favorite row. It returns the list position to scroll to, with ad entries
	 * counted.
	 */
	public int loadContentList(boolean isAddAds, ArrayList<DesListData> list,
			int parentId, int markId, boolean isLoadFav) {
		int scrollPos = 0;
		int pos = 0;
		int adsPos = 0;
		int adsSelected = 0;
		Cursor cursor = null;
		ArrayList<DesListData> temp = new ArrayList<>();
		if (!isLoadFav) {
			// Makes one placeholder per child note id. For example, three children give "notes_id
			// IN (?,?,?)", with the ids bound as strings.
			String[] ids = getNoteIdsByParent(parentId);
			cursor = database
					.query(notesContentTable,
							null,
							notesIdColumn
									+ " IN ("
									+ TextUtils.join(
											",",
											Collections.nCopies(ids.length,
													"?")) + ")", ids, null,
							null, null);
		} else {
			cursor = database.query(notesContentTable, null, favColumn
					+ " = '1'", null, null, null, null);
		}

		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			do {
				DesListData obj = new DesListData();
				obj.setId(cursor.getInt(cursor.getColumnIndex(idColumn)));
				obj.setImg1(cursor.getString(cursor.getColumnIndex(img1Column)));
				obj.setImg2(cursor.getString(cursor.getColumnIndex(img2Column)));
				obj.setImg3(cursor.getString(cursor.getColumnIndex(img3Column)));
				obj.setContent1(cursor.getString(cursor
						.getColumnIndex(content1Column)));
				obj.setContent2(cursor.getString(cursor
						.getColumnIndex(content2Column)));
				obj.setContent3(cursor.getString(cursor
						.getColumnIndex(content3Column)));
				obj.setFav(cursor.getInt(cursor.getColumnIndex(favColumn)) == 1);
				// A later match overwrites an earlier one, so the last content row of note markId
				// wins. For example, with an ad after row 1, rows sit at positions 0, 2 and 3; a
				// match on the third row gives 3.
				if (markId == cursor.getInt(cursor.getColumnIndex(notesIdColumn)))
					scrollPos = pos;
				pos++;
				temp.add(obj);
				// adsPos starts at 0, so the first ad follows row 1. After an ad it is reset to 1
				// and counts up through 2 and 3, so the next ad follows row 4. isAddAds true caps
				// this at three ads.
				if(adsPos % 3 == 0 && isAdSlotAllowed(isAddAds, adsSelected)) {
					adsSelected = adsSelected + 1;
					obj = new DesListData();
					// The ad entry carries only the content row's id and model id 1, and it
					// advances pos so scrollPos stays aligned with the final list.
					obj.setId(cursor.getInt(cursor.getColumnIndex(idColumn)));
					obj.setModelId(1);
					temp.add(obj);
					pos++;
					adsPos = 1;
				} else {
					adsPos++;
				}
			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();
		// An empty query leaves the caller's list as it was instead of clearing it.
		if (temp != null && temp.size() > 0) {
			list.clear();
			list.addAll(temp);
		}
		return scrollPos;
	}

	/**
	 * True when at least one mcq row has this parent id.
	 */
	public boolean hasMcqs(int categoryId) {
		Cursor cursor = database.query(mcqTable, null, parentIdColumn + "="
				+ categoryId, null, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.close();
			return true;
		}
		if (cursor != null)
			cursor.close();
		return false;
	}

	/**
	 * True when at least one stored result has this category as its parent id.
	 */
	public boolean hasResults(int categoryId) {
		Cursor cursor = database.query(resultTable, null, parentIdColumn + "="
				+ categoryId, null, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.close();
			return true;
		}
		if (cursor != null)
			cursor.close();
		return false;
	}

	/**
	 * Returns the child note ids as strings, ready to bind to the IN placeholders. It gives an
	 * empty array when there are no children, and null when the query throws; the exception is
	 * logged.
	 */
	private String[] getNoteIdsByParent(int parentId) {
		String[] ids = null;
		try {
			Cursor cursor = database.query(notesTable, null, parentIdColumn
					+ " = " + parentId, null, null, null, null);
			try {
				ids = new String[cursor.getCount()];
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					int i = 0;
					do {
						ids[i] = cursor.getInt(cursor.getColumnIndex(idColumn))
								+ "";
						i++;
					} while (cursor.moveToNext());
				}
			} finally {
				if (cursor != null)
					cursor.close();
			}
		} catch (Exception e) {
			Log.e(NotesDatabase.class.getCanonicalName(), e.getMessage()
					+ Arrays.toString(e.getStackTrace()));
		}
		return ids;
	}

	/**
	 * where and orderBy go into the query unchanged, so callers pass raw SQL text, and a null
	 * where loads every question. Rows are appended to mcqList without clearing it first.
	 */
	public void loadMcqQuestions(ArrayList<MCQDataBean> mcqList, String where,
			String orderBy) {
		Cursor cursor = database.query(mcqListTable, null, where, null, null,
				null, orderBy);
		if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
			do {
				MCQDataBean obj = new MCQDataBean();
				obj.setId(cursor.getInt(cursor.getColumnIndex(idColumn)));
				obj.setQue(cursor.getString(cursor.getColumnIndex(queColumn)));
				obj.setQueImage(cursor.getString(cursor
						.getColumnIndex(queImgColumn)));
				obj.setDesc(cursor.getString(cursor
						.getColumnIndex(descriptionColumn)));
				obj.setDescImage(cursor.getString(cursor
						.getColumnIndex(descriptionImgColumn)));
				obj.setOptA(cursor.getString(cursor.getColumnIndex(optAColumn)));
				obj.setOptAImage(cursor.getString(cursor
						.getColumnIndex(optAImgColumn)));
				obj.setOptB(cursor.getString(cursor.getColumnIndex(optBColumn)));
				obj.setOptBImage(cursor.getString(cursor
						.getColumnIndex(optBImgColumn)));
				obj.setOptC(cursor.getString(cursor.getColumnIndex(optCColumn)));
				obj.setOptCImage(cursor.getString(cursor
						.getColumnIndex(optCImgColumn)));
				obj.setOptD(cursor.getString(cursor.getColumnIndex(optDColumn)));
				obj.setOptDImage(cursor.getString(cursor
						.getColumnIndex(optDImgColumn)));
				obj.setAns(cursor.getString(cursor.getColumnIndex(ansColumn)));
				obj.setBookmarked(cursor.getInt(cursor
						.getColumnIndex(isBookmarkedColumn)) == bookmarkedValue);
				mcqList.add(obj);
			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();
	}

	/**
	 * The caller's list is cleared and refilled only when the category has at least one mcq row;
	 * otherwise it keeps its old contents.
	 */
	public void loadMcqIds(ArrayList<Integer> ids, int categoryId) {
		Cursor cursor = database.query(mcqTable, null, parentIdColumn + "="
				+ categoryId, null, null, null, null);
		if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
			ids.clear();
			do {
				ids.add(cursor.getInt(cursor.getColumnIndex(idColumn)));
			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();
	}

	/**
	 * Uses a 12-hour clock with an am/pm marker, in the default locale and time zone.
	 */
	private String formatDate(long millis) {
		if (dateFormat == null) {
			dateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm aa");
		}
		Date date = new Date(millis);
		return dateFormat.format(date);
	}

	/**
	 * Minutes are the whole minutes, and seconds are what is left over. For example, 125000 ms
	 * gives minutes 2, seconds 125 % 60 = 5, so the text is "2 min ,5 sec".
	 */
	private String formatDuration(long duration) {
		long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
		long seconds = duration / 1000;
		if (seconds != 0) {
			seconds = seconds % 60;
		}
		return minutes + " min ," + seconds + " sec";
	}

	/**
	 * Reads one category's results, newest id first. Counts and time taken are set only for
	 * completed rows. The caller's list is replaced only when at least one row exists.
	 */
	public void loadResults(ArrayList<ResultData> temp, int categoryId) {
		ArrayList<ResultData> results = null;
		Cursor cursor = database.query(resultTable, null, parentIdColumn + "="
				+ categoryId, null, null, null, idColumn + " DESC");
		if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
			results = new ArrayList<>(cursor.getCount());
			do {
				ResultData item = new ResultData();
				item.setId(cursor.getInt(cursor.getColumnIndex(idColumn)));
				item.setCatId(categoryId);
				item.setTitle(cursor
						.getString(cursor.getColumnIndex(titleColumn)));
				item.setQuery(cursor.getString(cursor.getColumnIndex("query")));
				// Long.parseLong requires both columns to hold numeric text, so the time passed to
				// insertResult must be a millisecond count written as a string.
				long timeStart = Long.parseLong(cursor.getString(cursor
						.getColumnIndex("time")));
				long timeFinish = Long.parseLong(cursor.getString(cursor
						.getColumnIndex("time_finish")));
				item.setTime(formatDate(timeStart));
				// An unfinished result keeps time_finish at 0, which is below any start time, so
				// it counts as incomplete and its counts stay unset.
				item.setComplete(timeFinish > timeStart);
				if (item.isComplete()) {
					item.setCorrect(cursor.getInt(cursor
							.getColumnIndex("correct")));
					item.setWrong(cursor.getInt(cursor.getColumnIndex("wrong")));
					item.setSkip(cursor.getInt(cursor.getColumnIndex("skip")));
					item.setTimeTaken(formatDuration(timeFinish - timeStart));
				}
				results.add(item);
			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();
		if (results != null && results.size() > 0) {
			temp.clear();
			temp.addAll(results);
		}
	}

	/**
	 * Collects every stored time string in query order, and replaces the caller's list only when
	 * the table has rows.
	 */
	public void loadCalendar(ArrayList<String> times) {
		ArrayList<String> temp = null;
		Cursor cursor = database.query(calendarTable, null, null, null, null,
				null, null);
		if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
			temp = new ArrayList<String>(cursor.getCount());
			do {
				temp.add(cursor.getString(cursor.getColumnIndex("time")));
			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();
		if (temp != null && temp.size() > 0) {
			times.clear();
			times.addAll(temp);
		}
	}

	/**
	 * Writes the counts and finish time to the row created by insertResult. Any exception is
	 * swallowed, so a failed update leaves the row unchanged without telling the caller.
	 */
	public void updateResult(int id, int correct, int wrong, int skip,
			String timeFinish) {
		ContentValues cv = new ContentValues(4);
		cv.put("skip", skip);
		cv.put("correct", correct);
		cv.put("wrong", wrong);
		cv.put("time_finish", timeFinish);
		try {
			database.update(resultTable, cv, idColumn + "=" + id, null);
		} catch (Exception e) {

		}
	}

	public void deleteResult(int id) {
		try {
			database.delete(resultTable, idColumn + "=" + id, null);
		} catch (Exception e) {

		}
	}

	/**
	 * Returns the new row id cast to int, or 0 when the insert throws, for example when the time
	 * string already exists.
	 */
	public int insertCalendar(String time) {
		int id = 0;
		ContentValues cv = new ContentValues(1);
		cv.put("time", time);
		try {
			id = (int) database.insertOrThrow(calendarTable, null, cv);
		} catch (Exception e) {

		}
		return id;
	}

	/**
	 * Stores the result with title, category, query and start time only. correct, wrong and skip
	 * stay null and time_finish stays 0 until updateResult. Returns the row id that updateResult
	 * and deleteResult take, or 0 on failure.
	 */
	public int insertResult(String title, int categoryId, String query,
			String time) {
		int id = 0;
		ContentValues cv = new ContentValues(4);
		cv.put(titleColumn, title);
		cv.put(parentIdColumn, categoryId);
		cv.put("query", query);
		cv.put("time", time);
		try {
			id = (int) database.insertOrThrow(resultTable, null, cv);
		} catch (Exception e) {

		}
		return id;
	}

	/**
	 * Always true when isAddAds is false. When it is true, only the first three slots are allowed,
	 * that is while adsSelected is 0, 1 or 2.
	 */
	private boolean isAdSlotAllowed(boolean isAddAds, int adsSelected) {
		return !isAddAds || adsSelected < 3;

	}

	/**
	 * Lists the notes whose parent id is pId. parentId is passed as each bean's second constructor
	 * argument. Ad entries get 0 and -1 in those places plus model id 1. adsPos starts at 3, so 3
	 * % 3 == 0 puts the first ad after row 1.
	 */
	public void loadNotesHome(boolean isAddAds,
			ArrayList<HomeListData> notesList, int parentId, int pId) {
		int adsSelected = 0;
		int adsPos = 3;
		ArrayList<HomeListData> list = new ArrayList<>();
		Cursor cursor = database.query(notesTable, null, parentIdColumn + " = "
				+ pId, null, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			do {
				HomeListData data = new HomeListData(cursor.getInt(cursor
						.getColumnIndex(idColumn)), parentId,
						cursor.getString(cursor.getColumnIndex(titleColumn)),
						cursor.getInt(cursor.getColumnIndex(parentIdColumn)));
				list.add(data);
				if(adsPos % 3 == 0 && isAdSlotAllowed(isAddAds, adsSelected)) {
					adsSelected = adsSelected + 1;
					data = new HomeListData(cursor.getInt(cursor
							.getColumnIndex(idColumn)), 0,
							cursor.getString(cursor.getColumnIndex(titleColumn)), -1);
					data.setModelId(1);
					data.setId(cursor.getInt(cursor.getColumnIndex(idColumn)));
					list.add(data);
					adsPos = 1;
				} else {
					adsPos++;
				}
			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();
		if (list != null && list.size() > 0) {
			notesList.clear();
			notesList.addAll(list);
		}
	}

	/**
	 * Unlike the notes loader, rows are appended to mcqList without clearing it. The cursor is
	 * closed in the finally block even when a read throws.
	 */
	public void loadMcqHome(boolean isAddAds,
			ArrayList<HomeListData> mcqList, int pId) {
		int adsSelected = 0;
		int adsPos = 3;
		Cursor cursor = null;
		try {
			cursor = database.query(mcqTable, null, parentIdColumn + "=" + pId,
					null, null, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						HomeListData data = new HomeListData();
						data.setId(cursor.getInt(cursor.getColumnIndex(idColumn)));
						data.setParentId(cursor.getInt(cursor
								.getColumnIndex(parentIdColumn)));
						data.setTitle(cursor.getString(cursor
								.getColumnIndex(titleColumn)));
						mcqList.add(data);
						if(adsPos % 3 == 0 && isAdSlotAllowed(isAddAds, adsSelected)) {
							adsSelected = adsSelected + 1;
							data = new HomeListData();
							data.setId(cursor.getInt(cursor.getColumnIndex(idColumn)));
							data.setParentId(cursor.getInt(cursor
									.getColumnIndex(parentIdColumn)));
							data.setTitle(cursor.getString(cursor
									.getColumnIndex(titleColumn)));
							data.setModelId(1);
							data.setId(cursor.getInt(cursor.getColumnIndex(idColumn)));
							mcqList.add(data);
							adsPos = 1;
						} else {
							adsPos++;
						}
					} while (cursor.moveToNext());
				}
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	/**
	 * Joins notes to their content rows and keeps only favorites. A note with several favorite
	 * content rows therefore appears once per row, each followed by an ad slot when the counter
	 * allows.
	 */
	public void loadFavoriteHome(boolean isAddAds, ArrayList<HomeListData> notesList) {
		int adsSelected = 0;
		int adsPos = 0;
		ArrayList<HomeListData> list = new ArrayList<>();
		// notes.id is aliased as noteid because both tables have an id column, so the bean's id is
		// taken from the alias.
		Cursor cursor = database.query(notesTable + " , " + notesContentTable,
				new String[] { "notes.id as noteid ,notes.*, notes_content.*" },
				notesTable + "." + idColumn + " = " + notesIdColumn + " AND "
						+ favColumn + " = '1'", null, null, null, null);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			do {
				HomeListData data = new HomeListData(cursor.getInt(cursor
						.getColumnIndex("noteid")), 0,
						cursor.getString(cursor.getColumnIndex(titleColumn)), -1);
				list.add(data);
				if(adsPos % 3 == 0 && isAdSlotAllowed(isAddAds, adsSelected)) {
					adsSelected = adsSelected + 1;
					data = new HomeListData(cursor.getInt(cursor
							.getColumnIndex("noteid")), 0,
							cursor.getString(cursor.getColumnIndex(titleColumn)), -1);
					data.setModelId(1);
					data.setId(cursor.getInt(cursor.getColumnIndex(idColumn)));
					list.add(data);
					adsPos = 1;
				} else {
					adsPos++;
				}
			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();
		if (list != null && list.size() > 0) {
			notesList.clear();
			notesList.addAll(list);
		}
	}

	/**
	 * value is written as given; 1 makes the content row show up in loadContentList's favorite
	 * mode and in loadFavoriteHome.
	 */
	public void setFavorite(int id, int value) {
		// When the shared handle has been closed, a writable one is fetched again before the
		// update.
		if (!database.isOpen())
			database = ensureWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(favColumn, value);
		try {
			database.update(notesContentTable, cv, idColumn + "=" + id, null);
		} catch (Exception e) {

		}
	}

	/**
	 * Calls getWritableDatabase a second time for the value it returns, so the result comes from
	 * the helper this call runs on, even when the singleton was just replaced.
	 */
	private SQLiteDatabase ensureWritableDatabase() {
		SQLiteDatabase db = getWritableDatabase();
		if (db == null) {
			instance = new NotesDatabase(NotesMcqApplication.getApplication());
		}
		return getWritableDatabase();
	}
}
