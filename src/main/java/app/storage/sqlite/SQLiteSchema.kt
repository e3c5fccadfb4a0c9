/*
 * Bundles many unrelated roles into one class: the constructor sets kind and fills first and
 * second, and each method casts those two fields to the types its role needs. The largest role is
 * SQLite schema migration. runMigrations steps an SQLiteDatabase held in first up to version 17,
 * using migrateIfTablesAbsent, tableExists, hasColumn and migrateTargetRows. Other roles run
 * work-database queries, connectivity callbacks, an audio sample ring buffer, action-mode and
 * window-inset callbacks, gradient stops and a byte output. No method checks kind, so each method
 * works only on an instance built for its role; on any other instance the casts throw
 * ClassCastException.
 */
package app.storage.sqlite

import adsession.ImpressionType
import adsession.Owner

import app.dispatch.BoundCursorFactory
import app.dispatch.EncodedPath
import app.dispatch.IndexBackfill
import app.dispatch.MigrationStep
import app.dispatch.ParentEntryConsumer
import app.dispatch.ParentIndexCache
import app.dispatch.RowHandler
import app.dispatch.Scheduler

import app.dispatch2.ConnectivityReceiver
import app.dispatch2.DefaultNetworkCallback
import app.dispatch2.FloatRingBuffer
import app.dispatch2.ForegroundTracker
import app.dispatch2.MemoryTrimTracker
import app.dispatch2.NetworkStatus

import app.util.Engine

import audio.AudioFormatSpec

import autoclear.AutoClearedObserver

import collection.ArrayMapLite

import common.Holder

import coreutil.Assert
import coreutil.AsyncQueue
import coreutil.Consumer
import coreutil.DebugLog
import coreutil.TimerId

import coroutine.SuspendHandle

import coroutinestate.SuspendState

import fontcompat.FontCallback

import fontload.FailureNotifier
import fontload.FontResult

import mapping.MappingCollector
import mapping.Transform

import model.BasePath
import model.ResourcePath

import modes.FrameworkModeWrapper
import modes.Mode
import modes.ModeCallback

import persistence.BoundQuery
import persistence.Database

import provider.InstanceProvider

import reflection.PropertyRef

import streams.Collector
import streams.SourceStream
import streams.Stream

import tasks.ScheduledTask

import textmatch.GroupCollection
import textmatch.GroupValueList

import updates.ContextSource

import validation.Checks

import wrappers.CallbackWrapper
import wrappers.PostedTask

import workdb.EntityInserter

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.IntentFilter
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.text.TextUtils
import android.view.ActionMode
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.I_2
import androidx.appcompat.view.menu.B_2
import androidx.core.view.P_2
import androidx.core.view.R0_2
import androidx.core.view.e0_2
import androidx.core.view.o0_2
import androidx.core.view.y_2
import androidx.datastore.preferences.protobuf.n_2
import androidx.datastore.preferences.protobuf.u_2
import androidx.datastore.preferences.protobuf.w_2
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.work.impl.WorkDatabase_Impl

import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Logger
import java.util.regex.Matcher

import org.tensorflow.lite.task.gms.audio.classifier.AudioClassifier

/**
 * Multi-purpose holder: [kind] selects the role, [first] and [second] carry that role's state.
 */
class SQLiteSchema : Scheduler, ModeCallback, y_2, InstanceProvider, Stream {

  /**
   * Set exactly once by every constructor. Only toString reads it, and it only tells kind 0 apart
   * from the rest. A caller chooses the value for the constructors that take a kind parameter.
   */
  @JvmField
  val kind: Int

  /**
   * Holds role-specific state. getValue and setValue use it as the auto-cleared value,
   * getGroupValues fills it lazily, and several constructors store a list, an array or a callback
   * target here.
   */
  @JvmField
  var second: Any? = null

  /**
   * The primary role object, for example the SQLiteDatabase for migrations, the Context for
   * connectivity, or the FloatRingBuffer for audio. Most methods cast it without a null check.
   */
  @JvmField
  var first: Any? = null

  /**
   * Leaves first and second null, so they must be assigned before any method that casts them is
   * called.
   */
  constructor() {
    kind = 17
  }

  companion object {
    /**
     * Stores the impression type in second and the owner in first through the swapped constructor,
     * with kind 2. For example, DEFINED_BY_JAVASCRIPT with a null owner throws, because null is
     * not JAVASCRIPT, while any other type passes with any owner.
     */
    @JvmStatic
    fun createImpressionConfig(impressionType: ImpressionType?, owner: Owner?): SQLiteSchema {
      // DEFINED_BY_JAVASCRIPT is rejected here unless the owner is JavaScript.
      if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && owner != Owner.JAVASCRIPT) {
        throw IllegalArgumentException(
          "ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript")
      }
      return SQLiteSchema(2, impressionType, owner, false)
    }

    /**
     * Applies the same rule to the adsessionalt enums and produces kind 12 instead of 2.
     */
    @JvmStatic
    fun createLegacyImpressionConfig(
      impressionType: adsessionalt.ImpressionType?,
      owner: adsessionalt.Owner?
    ): SQLiteSchema {
      if (impressionType == adsessionalt.ImpressionType.DEFINED_BY_JAVASCRIPT && owner != adsessionalt.Owner.JAVASCRIPT) {
        throw IllegalArgumentException(
          "ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript")
      }
      return SQLiteSchema(12, impressionType, owner, false)
    }
  }

  /**
   * Needs an instance from the size constructor, where second is the byte array that was handed to
   * the u_2 in first. It throws while the output's e and f counters differ, and otherwise passes
   * that same array to n_2.
   */
  fun build(): n_2 {
    val output = first as u_2
    if (output.e - output.f != 0) {
      throw IllegalStateException("Did not write as much data as expected.")
    }
    return n_2(second as ByteArray)
  }

  /**
   * Sends every targets row to RowHandler mode 0. The use block closes the cursor even if the
   * handler throws. runMigrations calls this when both read-time columns already exist, and when
   * the version is exactly 9.
   */
  fun migrateTargetRows() {
    val rowHandler: Consumer = RowHandler(this, 0)
    (first as SQLiteDatabase).rawQuery("SELECT target_id, target_proto FROM targets", null).use { row ->
      while (row.moveToNext()) {
        rowHandler.accept(row)
      }
    }
  }

  /**
   * Returns the same u_2 instance that build checks, so writes made through it count toward that
   * check.
   */
  fun getOutput(): u_2 {
    return first as u_2
  }

  /**
   * Looks up the work_spec_id of every dependency row whose prerequisite_id equals the argument. A
   * null id is bound as SQL NULL, and prerequisite_id=NULL is never true in SQL, so null gives an
   * empty list. The finally block closes the cursor and releases the bound query even when reading
   * fails.
   */
  fun getDependentWorkIds(workSpecId: String?): ArrayList<String?> {
    val query = BoundQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
    if (workSpecId == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, workSpecId)
    }
    val database: Database = first as WorkDatabase_Impl
    // ensureReady runs before the query, so the query never runs on a database that is not ready.
    database.ensureReady()
    val cursor = database.query(query)
    try {
      // The list is presized to the cursor's row count, with one id per row in cursor order.
      val list = ArrayList<String?>(cursor.count)
      while (cursor.moveToNext()) {
        list.add(cursor.getString(0))
      }
      return list
    } finally {
      cursor.close()
      query.release()
    }
  }

  fun createHolder(): Holder {
    return Holder(this)
  }

  /**
   * The first call builds a GroupValueList over this instance and caches it in second, and later
   * calls return that same object. Because of this, the group-values role cannot share second with
   * any other use.
   */
  fun getGroupValues(): List<*> {
    if (second == null) {
      second = GroupValueList(this)
    }
    return second as GroupValueList
  }

  /**
   * Works like getDependentWorkIds, but DISTINCT collapses repeated tags, so a tag stored twice
   * for the same work spec comes back once.
   */
  fun getTagsForWorkSpec(workSpecId: String?): ArrayList<String?> {
    val query = BoundQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
    if (workSpecId == null) {
      query.bindNull(1)
    } else {
      query.bindString(1, workSpecId)
    }
    val database: Database = first as WorkDatabase_Impl
    database.ensureReady()
    val cursor = database.query(query)
    try {
      val list = ArrayList<String?>(cursor.count)
      while (cursor.moveToNext()) {
        list.add(cursor.getString(0))
      }
      return list
    } finally {
      cursor.close()
      query.release()
    }
  }

  /**
   * Read side of the fragment property delegate. It returns whatever setValue last stored, and it
   * throws before any setValue and whenever second holds null.
   */
  fun getValue(thisRef: Fragment, property: PropertyRef): Any {
    val value = second
      ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    return value
  }

  /**
   * Runs the migration only if none of the tables exist; throws if only some of them exist.
   *
   * @param tables the tables to check.
   * @param migration the migration to run if none of the tables exist.
   */
  fun migrateIfTablesAbsent(tables: Array<String>, migration: Runnable) {
    // Builds the name list used in both messages. For example, targets and target_globals become
    // "[targets, target_globals]".
    val tableErrorTemplate: String = "[" + TextUtils.join(", ", tables) + "]"

    // The first table's existence becomes the reference, and each later table must match it. An
    // empty array skips the loop, leaves exists false and so runs the migration.
    var exists = false
    for (i in tables.indices) {
      val table = tables[i]
      val tableExists = tableExists(table)
      if (i == 0) {
        exists = tableExists
      } else {
        // For example, if targets exists but target_globals does not, this throws "...but targets
        // exists and target_globals does not", and the migration does not run.
        if (tableExists != exists) {
          val msg =
            ("Expected all of " +
              tableErrorTemplate +
              " to either exist or not, but " +
              tables[0] +
              (if (exists) " exists and " else " does not exist and ") +
              table +
              (if (tableExists) " does" else " does not"))
          throw IllegalStateException(msg)
        }
      }
    }

    // Runs the migration only when none of the tables exist and skips it when all exist, so
    // calling this again for the same tables does not create them twice.
    if (!exists) {
      migration.run()
    } else {
      DebugLog.log(
        1, "SQLiteSchema", "Skipping migration because all of " + tableErrorTemplate + " already exist")
    }
  }

  /**
   * Needs first to be a Context, as set by the kind 9 constructor. It returns false when there is
   * no active network and when the active network is not connected.
   */
  fun isNetworkConnected(): Boolean {
    val activeNetworkInfo: NetworkInfo? =
      ((first as Context).getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
    return activeNetworkInfo != null && activeNetworkInfo.isConnected
  }

  /** Appends [size] samples to the ring buffer, keeping only the newest ones if they overflow it. */
  fun loadSamples(samples: FloatArray, size: Int) {
    val format = second as AudioFormatSpec
    // The size must be a whole number of frames. With 2 channels, a size of 6 passes this check
    // and a size of 5 fails it.
    val isMultiple = size % format.channelCount() == 0
    Checks.require(
      String.format(
        "Size (%d) needs to be a multiplier of the number of channels (%d)",
        Integer.valueOf(size), Integer.valueOf(format.channelCount())),
      isMultiple)
    val ring = first as FloatRingBuffer
    // The offset into samples is fixed at 0, so size cannot exceed samples.size.
    val fits = size <= samples.size
    Checks.require(
      String.format(
        "Index out of range. offset (%d) + size (%d) should <= newData.length (%d)",
        Integer.valueOf(0), Integer.valueOf(size), Integer.valueOf(samples.size)),
      fits)
    val buffer = ring.buffer as FloatArray
    var count = size
    val offset: Int
    // When the input is longer than the buffer, only the newest samples are kept. With a buffer of
    // 4 and a size of 6, the offset becomes 2 and count becomes 4, so samples[2..5] are copied.
    if (count > buffer.size) {
      offset = count - buffer.size
      count = buffer.size
    } else {
      offset = 0
    }
    val position = ring.position
    // Without a wrap the data is copied in one go; otherwise it is split at the end of the buffer.
    // With a buffer of 8, position 6 and count 4, two floats go to slots 6–7 and two to slots 0–1.
    // The position then becomes (6+4)%8 = 2.
    if (position + count < buffer.size) {
      System.arraycopy(samples, offset, buffer, position, count)
    } else {
      // The strict < sends position+count == size down this branch. The second copy then has
      // length 0 and the position wraps to 0.
      val head = buffer.size - position
      System.arraycopy(samples, offset, buffer, position, head)
      System.arraycopy(samples, offset + head, buffer, 0, count - head)
    }
    ring.position = (ring.position + count) % buffer.size
  }

  override fun onCreateActionMode(mode: Mode, menu: androidx.appcompat.view.menu.m_2): Boolean {
    // Needs first to be the CallbackWrapper; the call is forwarded to it.
    return (first as CallbackWrapper).createActionMode(mode, menu)
  }

  override fun onDestroyActionMode(mode: Mode) {
    val wrapper = first as CallbackWrapper
    // The framework callback is told first, with the wrapped mode. Only after that is the state of
    // the I_2 in second reset.
    val modeWrapper: FrameworkModeWrapper = wrapper.wrapMode(mode)
    (wrapper.wrappedCallback as ActionMode.Callback).onDestroyActionMode(modeWrapper)
    val delegate = second as I_2
    if (delegate.y != null) {
      delegate.n.decorView.removeCallbacks(delegate.z)
    }
    // Any earlier animator stored in A gets b() before a new one built from x replaces it, so A
    // only ever holds the latest one.
    if (delegate.x != null) {
      val previous: o0_2? = delegate.A
      if (previous != null) {
        previous.b()
      }
      val animator: o0_2 = e0_2.a(delegate.x)
      animator.a(0.0f)
      delegate.A = animator
      animator.d(androidx.appcompat.app.v_2(this, 2))
    }
    val callback: Any? = delegate.p
    if (callback != null) {
      (callback as androidx.appcompat.app.n_2).onSupportActionModeFinished(delegate.w)
    }
    // w is passed to onSupportActionModeFinished before it is cleared here. Reversing these two
    // steps would report null.
    delegate.w = null
    val subDecor: ViewGroup = delegate.D
    val animatorMap: WeakHashMap<*, *> = e0_2.a
    P_2.c(subDecor)
    delegate.P()
  }

  override fun onApplyWindowInsets(view: View, insets: R0_2): R0_2 {
    // If the dispatched insets answer true to a.m(), they are returned unchanged and the children
    // are never visited.
    val applied = e0_2.i(view, insets)
    if (applied.a.m()) {
      return applied
    }
    val left = applied.b()
    // first is a single Rect reused on every call. It starts from the parent's insets and then
    // holds the smallest value per side.
    val rect = first as Rect
    rect.left = left
    rect.top = applied.d()
    rect.right = applied.c()
    rect.bottom = applied.a()
    val pager: ViewGroup = second as ViewPager
    val childCount = pager.childCount
    // Each child gets the insets and may consume some of them. For example, with a left inset of
    // 48 and children reporting 0 and 48, the result is 0.
    for (i in 0 until childCount) {
      val childInsets = e0_2.b(pager.getChildAt(i), applied)
      rect.left = Math.min(childInsets.b(), rect.left)
      rect.top = Math.min(childInsets.d(), rect.top)
      rect.right = Math.min(childInsets.c(), rect.right)
      rect.bottom = Math.min(childInsets.a(), rect.bottom)
    }
    return applied.f(rect.left, rect.top, rect.right, rect.bottom)
  }

  override fun onPrepareActionMode(mode: Mode, menu: Menu): Boolean {
    // first must be the CallbackWrapper and second the I_2, and the menu must be an m_2 for the
    // cast below.
    val subDecor: ViewGroup = (second as I_2).D
    val animatorMap: WeakHashMap<*, *> = e0_2.a
    P_2.c(subDecor)
    val wrapper = first as CallbackWrapper
    val modeWrapper: FrameworkModeWrapper = wrapper.wrapMode(mode)
    val menus = wrapper.menus as ArrayMapLite
    // Menu wrappers are cached in the wrapper's ArrayMapLite, keyed by the menu. A repeated
    // prepare reuses the B_2 and does not build a new one.
    var wrappedMenu = menus.getOrDefault(menu, null) as Menu?
    if (wrappedMenu == null) {
      wrappedMenu = B_2(wrapper.context as Context, menu as androidx.appcompat.view.menu.m_2)
      menus.put(menu, wrappedMenu)
    }
    return (wrapper.wrappedCallback as ActionMode.Callback).onPrepareActionMode(modeWrapper, wrappedMenu)
  }

  override fun collect(collector: Collector, continuation: SuspendHandle): Any? {
    // Each value from the SourceStream in first passes through the Transform in second before it
    // reaches the caller's collector.
    val mapped = MappingCollector(0, collector, second as Transform)
    val result = (first as SourceStream).collect(mapped, continuation)
    // COROUTINE_SUSPENDED is returned only when the inner collect suspended; otherwise Unit.
    return if (result === SuspendState.COROUTINE_SUSPENDED) result else Unit
  }

  /**
   * Both outcomes are posted to the Handler in second, so the FontCallback runs on that handler's
   * thread and not on the caller's. resultCode 0 delivers the typeface; any other code goes to
   * FailureNotifier along with that code.
   */
  fun onTypefaceResult(result: FontResult) {
    val resultCode = result.resultCode
    val callback = first as FontCallback
    val handler = second as Handler
    if (resultCode == 0) {
      handler.post(PostedTask(6, callback, result.typeface))
    } else {
      handler.post(FailureNotifier(resultCode, 0, callback))
    }
  }

  /**
   * Enqueues ScheduledTask mode 2 on the AsyncQueue in first under the INDEX_BACKFILL timer id,
   * delayed by IndexBackfill.initialDelay.
   */
  override fun start() {
    val delay = IndexBackfill.initialDelay
    val timerId = TimerId.INDEX_BACKFILL
    val task = ScheduledTask(this, 2)
    (first as AsyncQueue).enqueueAfterDelay(timerId, delay, task)
  }

  fun notifyCallbacks(connected: Boolean) {
    // Holds the list's monitor for the whole loop, so code that also synchronizes on this list
    // cannot change it in the middle. Each callback gets REACHABLE or UNREACHABLE, matching
    // connected.
    synchronized(second as ArrayList<*>) {
      for (callback in second as ArrayList<*>) {
        (callback as Consumer).accept(if (connected) NetworkStatus.REACHABLE else NetworkStatus.UNREACHABLE)
      }
    }
  }

  override fun toString(): String {
    return when (kind) {
      // Only kind 0, the request built from a RequestBuilder, gets a custom form, which shows the
      // URL stored in first.
      0 -> "Request{url=" + (first as RequestUrl) + "}"
      else -> super.toString()
    }
  }

  /**
   * Callbacks hear about a foreground change only when the network is connected; a disconnected
   * foreground sends nothing.
   */
  fun onAppForegrounded() {
    DebugLog.log(1, "AndroidConnectivityMonitor", "App has entered the foreground.")
    if (isNetworkConnected()) {
      notifyCallbacks(true)
    }
  }

  /**
   * Each block checks its own threshold, so starting from version v every later step runs in
   * ascending order up to 17. For example, version 2 drops and recreates the target tables and
   * then runs steps 4 through 17. Version 17 runs no step and only logs.
   */
  fun runMigrations(version: Int) {
    val start = System.currentTimeMillis()

    if (version < 1) {
      migrateIfTablesAbsent(arrayOf("mutation_queues", "mutations", "document_mutations"), MigrationStep(this, 1))
      migrateIfTablesAbsent(arrayOf("targets", "target_globals", "target_documents"), MigrationStep(this, 3))
      migrateIfTablesAbsent(arrayOf("remote_documents"), MigrationStep(this, 6))
    }

    val db = first as SQLiteDatabase
    // A fresh database (version 0) already created these tables in the version < 1 block, so only
    // versions 1 and 2 drop and rebuild them.
    if (version < 3 && version != 0) {
      if (tableExists("targets")) {
        db.execSQL("DROP TABLE targets")
      }
      if (tableExists("target_globals")) {
        db.execSQL("DROP TABLE target_globals")
      }
      if (tableExists("target_documents")) {
        db.execSQL("DROP TABLE target_documents")
      }
      migrateIfTablesAbsent(arrayOf("targets", "target_globals", "target_documents"), MigrationStep(this, 3))
    }

    if (version < 4) {
      // Seeds a row of zeros when the row count is not 1, as with a freshly created, empty
      // target_globals. Step 7 later reads this row back.
      if (DatabaseUtils.queryNumEntries(db, "target_globals") != 1L) {
        db.execSQL(
          "INSERT INTO target_globals (" +
            "highest_target_id, " +
            "highest_listen_sequence_number, " +
            "last_remote_snapshot_version_seconds, " +
            "last_remote_snapshot_version_nanos" +
            ") " +
            "VALUES (?, ?, ?, ?)",
          arrayOf("0", "0", "0", "0")
        )
      }

      // The column is added only when it is missing, so running this step again does not fail on a
      // duplicate column.
      if (!hasColumn("target_globals", "target_count")) {
        db.execSQL("ALTER TABLE target_globals ADD COLUMN target_count INTEGER")
      }

      // Tallies the number of entries in the `targets` table and updates the count accordingly.
      val tempTargetCount = DatabaseUtils.queryNumEntries(db, "targets")
      val globalTargetCountValues = ContentValues()
      globalTargetCountValues.put("target_count", tempTargetCount)
      // A null where clause updates every row of target_globals.
      db.update(/*table=*/ "target_globals", globalTargetCountValues, /*whereClause=*/ null, null)
    }

    if (version < 5 && !hasColumn("target_documents", "sequence_number")) {
      db.execSQL("ALTER TABLE target_documents ADD COLUMN sequence_number INTEGER")
    }

    if (version < 6) {
      // RowHandler mode 2 handles each mutation_queues row. The use block closes the cursor
      // afterwards.
      val rowHandler = RowHandler(this, 2)
      db.rawQuery("SELECT uid, last_acknowledged_batch_id FROM mutation_queues", null).use { row ->
        while (row.moveToNext()) {
          rowHandler.accept(row)
        }
      }
    }

    if (version < 7) {
      // Transfer remote document paths into `target_documents` as sentinel rows that keep the
      // highest listen sequence number.
      val sequenceNumber: Long? =
        db.rawQuery("SELECT highest_listen_sequence_number FROM target_globals LIMIT 1", null).use { cursor ->
          if (cursor.moveToFirst()) cursor.getLong(0) else null
        }
      // Fails when target_globals has no row, for example if the version < 4 seeding did not leave
      // one.
      Assert.hardAssert(sequenceNumber != null, "Missing highest sequence number")
      val longValue = sequenceNumber!!

      val insertSentinel =
        db.compileStatement("INSERT INTO target_documents (target_id, path, sequence_number) VALUES (0, ?, ?)")

      // Rows are handled in pages of 100 until no path without a sentinel is left.
      val cursorFactory = BoundCursorFactory(arrayOf<Any?>(100))
      var foundOne: BooleanArray
      // Each pass selects up to 100 paths that still lack a sentinel. Inserting sentinels removes
      // those paths from the next pass, so the loop stops after a pass finds nothing. For example,
      // 250 paths take passes of 100, 100 and 50, and then one empty pass.
      do {
        // The flag is an array so the lambda passed to use can set it.
        foundOne = booleanArrayOf(false)
        db.rawQueryWithFactory(
          cursorFactory,
          "SELECT RD.path FROM remote_documents AS RD WHERE NOT EXISTS"
            + " (SELECT TD.path FROM target_documents AS TD WHERE RD.path = TD.path"
            + " AND TD.target_id = 0)"
            + " LIMIT ?",
          null,
          null
        ).use { row ->
          while (row.moveToNext()) {
            foundOne[0] = true
            insertSentinel.clearBindings()
            insertSentinel.bindString(1, row.getString(0))
            insertSentinel.bindLong(2, longValue)
            Assert.hardAssert(insertSentinel.executeInsert() != -1L, "Failed to insert a sentinel row")
          }
        }
      } while (foundOne[0])
    }

    if (version < 8) {
      // The table is created first, so the INSERT OR REPLACE statement compiled below has a table
      // to refer to.
      migrateIfTablesAbsent(arrayOf("collection_parents"), MigrationStep(this, 0))

      val parentIndexCache = ParentIndexCache()
      val insertCollectionParent =
        db.compileStatement("INSERT OR REPLACE INTO collection_parents (collection_id, parent) VALUES (?, ?)")

      // Adds a collection parent index entry for each document's parent path.
      val addEntry = ParentEntryConsumer(1, parentIndexCache, insertCollectionParent)

      // Index existing remote documents.
      db.rawQuery("SELECT path FROM remote_documents", null).use { row ->
        while (row.moveToNext()) {
          // Each stored path is decoded, and its parent path is what gets indexed. Mutation paths
          // go through the same consumer below.
          addEntry.accept(EncodedPath.decode(row.getString(0)).parent() as ResourcePath)
        }
      }

      // Index existing mutations.
      db.rawQuery("SELECT path FROM document_mutations", null).use { row ->
        while (row.moveToNext()) {
          addEntry.accept(EncodedPath.decode(row.getString(0)).parent() as ResourcePath)
        }
      }
    }

    if (version < 9) {
      // The read time columns are added only if they are not there yet.
      val hasReadTimeSeconds = hasColumn("remote_documents", "read_time_seconds")
      val hasReadTimeNanos = hasColumn("remote_documents", "read_time_nanos")
      // Stops the migration when only one of the two columns exists, which a half-finished earlier
      // run could leave behind.
      Assert.hardAssert(
        hasReadTimeSeconds == hasReadTimeNanos,
        "Table contained just one of read_time_seconds or read_time_nanos")

      // When both columns already exist, the target rows are rewritten instead of the columns
      // being added again.
      if (hasReadTimeSeconds && hasReadTimeNanos) {
        migrateTargetRows()
      } else {
        db.execSQL("ALTER TABLE remote_documents ADD COLUMN read_time_seconds INTEGER")
        db.execSQL("ALTER TABLE remote_documents ADD COLUMN read_time_nanos INTEGER")
      }
    }

    // Version 9 does not enter the < 9 block, so it runs migrateTargetRows on its own here.
    if (version == 9) {
      migrateTargetRows()
    }

    if (version < 11) {
      // RowHandler mode 1 processes every target row, as mode 0 does in migrateTargetRows.
      val rowHandler = RowHandler(this, 1)
      db.rawQuery("SELECT target_id, target_proto FROM targets", null).use { row ->
        while (row.moveToNext()) {
          rowHandler.accept(row)
        }
      }
    }

    if (version < 12) {
      migrateIfTablesAbsent(arrayOf("bundles", "named_queries"), MigrationStep(this, 7))
    }

    if (version < 13) {
      if (!hasColumn("remote_documents", "path_length")) {
        // Add a new column for the path length, leaving it nullable for existing rows.
        db.execSQL("ALTER TABLE remote_documents ADD COLUMN path_length INTEGER")
      }

      // Compute the path length for all existing rows, in pages of 100.
      val cursorFactory = BoundCursorFactory(arrayOf<Any?>(100))
      // Uses the same paging as step 7. An updated row gets a non-null path_length and leaves the
      // IS NULL result, which ends the loop. A decoded path with 4 segments stores 4.
      val statementForUpdate =
        db.compileStatement("UPDATE remote_documents SET path_length = ? WHERE path = ?")
      var foundOne: BooleanArray
      do {
        foundOne = booleanArrayOf(false)
        db.rawQueryWithFactory(
          cursorFactory,
          "SELECT path FROM remote_documents WHERE path_length IS NULL LIMIT ?",
          null,
          null
        ).use { row ->
          while (row.moveToNext()) {
            foundOne[0] = true
            val path = row.getString(0)
            val resourcePath: BasePath = EncodedPath.decode(path)

            statementForUpdate.clearBindings()
            statementForUpdate.bindLong(1, resourcePath.segments.size.toLong())
            statementForUpdate.bindString(2, path)
            Assert.hardAssert(
              statementForUpdate.executeUpdateDelete() != -1, "Failed to update document path")
          }
        }
      } while (foundOne[0])
    }

    if (version < 14) {
      migrateIfTablesAbsent(arrayOf("document_overlays"), MigrationStep(this, 8))
      migrateIfTablesAbsent(arrayOf("data_migrations"), MigrationStep(this, 4))

      // Records BUILD_OVERLAYS in the table created just above, so that table must exist before
      // this insert.
      db.execSQL(
        "INSERT OR IGNORE INTO data_migrations (migration_name) VALUES (?)",
        arrayOf("BUILD_OVERLAYS"))
    }

    if (version < 15) {
      // Only rows whose read_time_seconds is NULL get both fields set to 0; rows that already have
      // a value keep it.
      db.execSQL(
        "UPDATE remote_documents SET "
          + "read_time_seconds = 0, "
          + "read_time_nanos = 0 "
          + "WHERE read_time_seconds IS NULL")
    }

    if (version < 16) {
      migrateIfTablesAbsent(arrayOf("index_configuration", "index_state", "index_entries"), MigrationStep(this, 2))
    }

    if (version < 17) {
      migrateIfTablesAbsent(arrayOf("globals"), MigrationStep(this, 5))
    }

    // Reports the elapsed time, with 17 as the fixed target version.
    DebugLog.log(1, "SQLiteSchema", "Migration from version %s to %s took %s milliseconds",
      version, 17, System.currentTimeMillis() - start)
  }

  @Throws(RemoteException::class)
  fun sendMessage(what: Int, bundle: Bundle?, replyTo: Messenger?) {
    // arg1 is always 1. send fails with RemoteException when the Messenger's target is
    // unreachable, and that exception goes to the caller.
    val message = Message.obtain()
    message.what = what
    message.arg1 = 1
    message.data = bundle
    message.replyTo = replyTo
    (first as Messenger).send(message)
  }

  fun setValue(thisRef: Fragment, property: PropertyRef, value: Any) {
    // Write side of the delegate. Storing a value is what lets getValue stop throwing.
    second = value
  }

  fun hasColumn(table: String, column: String): Boolean {
    val columns = ArrayList<String?>()
    var cursor: Cursor? = null
    try {
      cursor = (first as SQLiteDatabase).rawQuery("PRAGMA table_info($table)", /*selectionArgs=*/ null)

      val nameColumnIndex = cursor.getColumnIndex("name")
      while (cursor.moveToNext()) {
        columns.add(cursor.getString(nameColumnIndex))
      }
    } finally {
      cursor?.close()
    }
    // The match is exact and case-sensitive against the collected column names.
    return columns.indexOf(column) != -1
  }

  /**
   * Checks SQLite internals to determine if the given table exists in the database.
   */
  fun tableExists(table: String): Boolean {
    // The factory is given the table name for the ? placeholder, since selectionArgs is null. The
    // method returns true as soon as sqlite_master has a matching row, and the use block closes
    // the cursor.
    val cursorFactory = BoundCursorFactory(arrayOf<Any?>(table))
    val cursor = (first as SQLiteDatabase)
      .rawQueryWithFactory(cursorFactory, "SELECT 1=1 FROM sqlite_master WHERE tbl_name = ?", null, null)
    return cursor.use { it.moveToFirst() }
  }

  override fun provide(): Any? {
    // Reads the Context held by the ContextSource's holder and asks the provider in second for its
    // dependency. Every call builds a new m_2 from the two.
    val context = ((first as ContextSource).holder as Holder).content as Context
    val dependency = (second as InstanceProvider).provide()
    return com.google.android.play.core.appupdate.m_2(
      context, dependency as com.google.android.play.core.appupdate.n_2)
  }

  constructor(kind: Int, first: Any?, second: Any?) {
    this.kind = kind
    this.first = first
    this.second = second
  }

  /** Same as the three-argument form, with the two values stored the other way round. */
  constructor(kind: Int, second: Any?, first: Any?, swapped: Boolean) {
    this.kind = kind
    this.second = second
    this.first = first
  }

  /**
   * Sets only kind and second, so first stays null.
   */
  constructor(second: Any?, kind: Int) {
    this.kind = kind
    this.second = second
  }

  /**
   * kind 15: first holds the engine and second starts as an empty list.
   */
  constructor(engine: Engine) {
    kind = 15
    first = engine
    second = ArrayList<Any?>()
  }

  constructor(fragment: Fragment) {
    kind = 26
    first = fragment
    // Registers an AutoClearedObserver on the fragment lifecycle, which ties the getValue/setValue
    // pair to the fragment's lifecycle.
    fragment.lifecycle.a(AutoClearedObserver(this))
  }

  constructor(database: WorkDatabase_Impl, kind: Int) {
    this.kind = kind
    // first is always the database. The kind picks the EntityInserter mode: 24 uses 1, 25 uses 2,
    // and any other kind uses 0.
    when (kind) {
      24 -> {
        first = database
        second = EntityInserter(database, 1)
        return
      }
      25 -> {
        first = database
        second = EntityInserter(database, 2)
        return
      }
      else -> {
        first = database
        second = EntityInserter(database, 0)
        return
      }
    }
  }

  constructor(request: RequestBuilder) {
    kind = 0
    first = request.url
    // The !! throws a NullPointerException when the request has no headers.
    second = Holder(request.headers!!)
  }

  constructor(context: Context?) {
    kind = 9
    // The list used by notifyCallbacks is created before the assertion, so it exists even though
    // the context is checked afterwards.
    second = ArrayList<Any?>()
    Assert.hardAssert(context != null, "Context must be non-null")
    first = context
    val connectivityManager = context!!.getSystemService("connectivity") as ConnectivityManager?
    val application = context.applicationContext as Application
    // One AtomicBoolean is shared by the lifecycle tracker and the memory-trim tracker.
    val backgroundFlag = AtomicBoolean()
    application.registerActivityLifecycleCallbacks(ForegroundTracker(this, backgroundFlag))
    application.registerComponentCallbacks(MemoryTrimTracker(backgroundFlag))
    // Uses the default network callback when a ConnectivityManager is available, and otherwise
    // falls back to the CONNECTIVITY_CHANGE broadcast.
    if (connectivityManager != null) {
      connectivityManager.registerDefaultNetworkCallback(DefaultNetworkCallback(this, 0))
    } else {
      context.registerReceiver(ConnectivityReceiver(this, 0), IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }
  }

  constructor(
    source: org.tensorflow.lite.task.gms.audio.classifier.b_2?,
    descriptor: AssetFileDescriptor?,
    options: AudioClassifier.AudioClassifierOptions?
  ) {
    // kind 16 keeps the descriptor in first and the options in second.
    kind = 16
    first = descriptor
    second = options
  }

  constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
    kind = 3
    // The number of colors sets the length of both arrays, so positions must be at least that
    // long, and its elements must be Floats just as colors' must be Ints.
    val size = colors.size
    first = IntArray(size)
    second = FloatArray(size)
    for (i in 0 until size) {
      (first as IntArray)[i] = colors[i] as Int
      (second as FloatArray)[i] = positions[i] as Float
    }
  }

  /**
   * Two stops, at 0 and 1.
   */
  constructor(startColor: Int, endColor: Int) {
    kind = 3
    first = intArrayOf(startColor, endColor)
    second = floatArrayOf(0.0f, 1.0f)
  }

  /**
   * Three stops, at 0, 0.5 and 1.
   */
  constructor(startColor: Int, centerColor: Int, endColor: Int) {
    kind = 3
    first = intArrayOf(startColor, centerColor, endColor)
    second = floatArrayOf(0.0f, 0.5f, 1.0f)
  }

  constructor(format: AudioFormatSpec, sampleCount: Int) {
    kind = 14
    second = format
    // The ring holds sampleCount frames. For example, 2 channels × 1024 gives 2048 floats.
    first = FloatRingBuffer(format.channelCount() * sampleCount)
  }

  constructor(matcher: Matcher?, input: String) {
    // second stays null until getGroupValues creates its list.
    kind = 28
    first = matcher
    GroupCollection(this)
  }

  constructor(pager: ViewPager) {
    kind = 21
    second = pager
    // The Rect is the reusable scratch space for onApplyWindowInsets.
    first = Rect()
  }

  constructor(size: Int) {
    kind = 19
    // The same array is stored in second and passed to u_2, so build checks and returns the bytes
    // written through that output.
    val bytes = ByteArray(size)
    second = bytes
    val logger: Logger = w_2.b
    first = u_2(bytes, size)
  }
}
