/*
 * Pairs an object Q with an int P whose meaning depends on the constructor used. They may be a
 * weak-reference bitmap cache with a put counter, dialog parameters with a theme, a bottom sheet
 * with a target state, or a list with an index. Each method casts Q to the type it expects, so
 * calling a method on an instance built for another role throws ClassCastException. For the cache,
 * construct with type 3 and call e(), which itself calls a() to sweep collected bitmaps after
 * enough puts.
 */
package androidx.work;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.ListView;

import app.barcode.ViewBoundsSnapshot;
import app.bridge.ViewFilter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import cache.BitmapEntry;
import cache.BitmapKey;
import checks.Preconditions2;
import g.ChoiceAdapter;
import g.DialogController;
import g.DialogParams;
import g.ItemClickListener;
import kotlin.collections.CollectionsKt;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import maps.MapHolder;

public class c_2 implements ViewFilter {
    /**
     * Its runtime type is fixed by the constructor: LinkedHashMap, DialogParams,
     * BottomSheetBehavior, List, snapshot array, MapHolder, or null.
     */
    public Object Q;
    /**
     * Depending on the constructor, this is a put counter, list index, theme resource, sheet state
     * or size.
     */
    public int P;

    public c_2() { }

    public c_2(MapHolder bmap, int maxSize) {
        // A null map is rejected before anything is stored.
        Preconditions2.checkNotNull(bmap);
        this.Q = bmap;
        this.P = maxSize;
    }

    public c_2(int x, ViewBoundsSnapshot view) {
        this.P = x;
        // The single snapshot is wrapped in a one-element array so Q has the same shape as in the
        // varargs constructor.
        this.Q = new ViewBoundsSnapshot[] { view };
    }

    public c_2(ArrayList views, int type) {
        // P ends at 0 in every case, explicitly for type 7 and by the int default otherwise.
        switch (type) {
            case 7:
                this.P = 0;
                this.Q = views;
                break;
            default:
                this.Q = views;
                break;
        }
    }

    public c_2(int size, ViewBoundsSnapshot... views) {
        this.P = size;
        this.Q = views;
    }

    public c_2(int type) {
        // Type 3 builds an empty cache map with counter 0. Type 7 holds one null element with P at
        // 1, so d() starts false. Any other type sets only P to 4 and leaves Q null.
        switch (type) {
            case 3:
                this.Q = new LinkedHashMap();
                break;
            case 7:
                this.P = 1;
                this.Q = Collections.singletonList(null);
                break;
            default:
                this.P = 4;
                break;
        }
    }

    public c_2(Context context) {
        // This delegates with whatever resolveTheme returns for 0, and the next constructor
        // resolves that value once more.
        this(context, g.f_2.resolveTheme(context, 0));
    }

    public c_2(Context ctx, int themeRes) {
        // The wrapped context carries the resolved theme, while P keeps the themeRes as given,
        // which b() passes to the dialog.
        this.Q = new DialogParams(new ContextThemeWrapper(ctx, g.f_2.resolveTheme(ctx, themeRes)));
        this.P = themeRes;
    }

    public c_2(BottomSheetBehavior behavior, int value) {
        // c() later applies P as the sheet state.
        this.Q = behavior;
        this.P = value;
    }

    // Drops entries whose bitmaps have been collected, and empty buckets.
    public void a() {
        // Resetting the counter makes e() wait for another batch of puts before sweeping again.
        this.P = 0;

        Iterator<Map.Entry<BitmapKey, ArrayList<BitmapEntry>>> iterator =
                ((LinkedHashMap<BitmapKey, ArrayList<BitmapEntry>>) this.Q).entrySet().iterator();

        while (iterator.hasNext()) {
            ArrayList<BitmapEntry> list = iterator.next().getValue();

            if (list.size() > 1) {
                int removed = 0;

                // size is read once, and removed counts deletions, so i - removed is the current
                // position of the original i-th entry. With [live, dead, live], i = 1 removes
                // position 1, then i = 2 reads position 1.
                for (int i = 0, size = list.size(); i < size; i++) {
                    BitmapEntry entry = list.get(i - removed);

                    if (entry.reference.get() == null) {
                        list.remove(i - (removed++));
                    }
                }

                if (list.isEmpty()) {
                    iterator.remove();
                }
            } else {
                // A bucket with zero or one entry is dropped when the entry, its reference or its
                // bitmap is missing.
                BitmapEntry entry = CollectionsKt.firstOrNull(list);
                Bitmap bitmap = null;

                if (entry != null) {
                    Reference<Bitmap> ref = entry.reference;
                    if (ref != null) {
                        bitmap = ref.get();
                    } else {
                        bitmap = null;
                    }
                }

                if (bitmap == null) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Copies each non-null setting from the DialogParams in Q onto the new dialog's controller, so
     * unset values keep the controller's defaults.
     */
    public g.f_2 b() {
        DialogParams params = (DialogParams) this.Q;
        g.f_2 dialog = new g.f_2(params.context, this.P);
        DialogController controller = dialog.controller;
        View view = params.customView;

        // A custom view replaces the title and icon steps, but the message, buttons and list are
        // still applied.
        if (view != null) {
            controller.customView = view;
        } else {
            CharSequence title = params.title;
            if (title != null) {
                controller.title = title;
                TextView titleView = controller.titleView;
                // The text is stored on the controller either way; the view is updated only if it
                // already exists.
                if (titleView != null) {
                    titleView.setText(title);
                }
            }

            Drawable icon = params.icon;
            if (icon != null) {
                controller.iconDrawable = icon;
                ImageView iconView = controller.iconView;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                    controller.iconView.setImageDrawable(icon);
                }
            }
        }

        CharSequence message = params.message;
        if (message != null) {
            controller.message = message;
            TextView messageView = controller.messageView;
            if (messageView != null) {
                messageView.setText(message);
            }
        }

        CharSequence positiveButtonText = params.positiveButtonText;
        if (positiveButtonText != null) {
            // -1, -2 and -3 are the values of DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
            // BUTTON_NEUTRAL.
            controller.setButton(-1, positiveButtonText, params.positiveButtonListener);
        }

        CharSequence negativeButtonText = params.negativeButtonText;
        if (negativeButtonText != null) {
            controller.setButton(-2, negativeButtonText, params.negativeButtonListener);
        }

        String neutralButtonText = params.neutralButtonText;
        if (neutralButtonText != null) {
            controller.setButton(-3, neutralButtonText, params.neutralButtonListener);
        }

        if (params.adapter != null) {
            ListView listView = (ListView)
                    params.inflater.inflate(controller.listLayout, null);
            int layout = params.checkable ? controller.multiChoiceLayout : controller.singleChoiceLayout;
            ListAdapter adapter = params.adapter;

            if (adapter == null) {
                adapter = new ChoiceAdapter(params.context, layout, android.R.id.text1, null);
            }

            controller.adapter = adapter;
            controller.checkedItem = params.checkedItem;

            if (params.onItemClickListener != null) {
                listView.setOnItemClickListener(new ItemClickListener(params, controller));
            }

            // Checkable lists use the multi-choice item layout, so several items may stay checked.
            if (params.checkable) {
                // 2 is ListView.CHOICE_MODE_MULTIPLE.
                listView.setChoiceMode(2);
            }

            controller.listView = listView;
        }

        LinearLayout contentLayout = params.contentLayout;
        if (contentLayout != null) {
            controller.contentLayout = contentLayout;
            controller.showContentFlag = false;
        }

        dialog.setCancelable(params.cancelable);
        // Outside-touch cancelling is switched on only for cancelable dialogs.
        if (params.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }

        // The cancel and dismiss listeners are cleared explicitly, so the dialog leaves here with
        // neither attached.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);

        l.m_2 keyListener = params.keyListener;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }

        return dialog;
    }

    /**
     * Ignores the view, applies the stored state P to the bottom sheet in Q, and always returns
     * true.
     */
    @Override
    public boolean c(View view) {
        ((BottomSheetBehavior) this.Q).setState(this.P);
        return true;
    }

    /**
     * True while index P still points inside the list in Q. On a two-item list, P = 0 gives true
     * and P = 2 gives false.
     */
    public boolean d() {
        return this.P < ((java.util.List) this.Q).size();
    }

    /**
     * Synchronized so the map and the counter change together; the sweep in a() runs inside the
     * same lock. A bucket is created on first use of a key.
     */
    public synchronized void e(BitmapKey key, Bitmap value, Map headers, int statusCode) {
        LinkedHashMap<BitmapKey, ArrayList<BitmapEntry>> map =
                (LinkedHashMap<BitmapKey, ArrayList<BitmapEntry>>) this.Q;

        Object bucket = map.get(key);
        if (bucket == null) {
            bucket = new ArrayList();
            map.put(key, (ArrayList<BitmapEntry>) bucket);
        }

        ArrayList<BitmapEntry> list = (ArrayList<BitmapEntry>) bucket;
        // The identity hash plus a reference comparison find the same Bitmap object without
        // calling Bitmap.equals. The entry keeps only a weak reference to the bitmap.
        int identity = System.identityHashCode(value);

        BitmapEntry entry = new BitmapEntry(identity, new WeakReference(value), headers, statusCode);

        int size = list.size();
        int index = 0;

        // The bucket stays ordered by descending statusCode; an entry for the same bitmap is replaced.
    loop:
        while (index < size) {
            BitmapEntry item = list.get(index);

            // Entries with a higher order are skipped, and the first entry with order at or below
            // statusCode marks the slot. With orders [5, 3, 1] and statusCode 3, index 0 is
            // skipped. Index 1 is then replaced if it holds the same bitmap; otherwise the new
            // entry goes in before it.
            if (statusCode < item.order) {
                index++;
            } else {
                if (item.identityHash == identity && item.reference.get() == value) {
                    list.set(index, entry);
                } else {
                    list.add(index, entry);
                }
                break loop;
            }
        }

        // index reaches size only when no entry had order at or below statusCode, so the new entry
        // goes last.
        if (index >= size) {
            list.add(entry);
        }

        // The counter is tested before the increment. Starting from 0, the eleventh put sees 10
        // and sweeps, and a() then resets P to 0.
        int totalCount = this.P;
        this.P = totalCount + 1;

        if (totalCount >= 10) {
            a();
        }
    }
}
