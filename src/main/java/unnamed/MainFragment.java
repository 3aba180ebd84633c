/*
 * Drives the main screen: a time-based greeting, a pager of pending transactions with a dot
 * indicator, and a calm state with an animated ring, tick and dots, all steered by a
 * TransactionListPresenter that calls back through the view methods. initPresenter builds the
 * presenter from a Dagger component, setupViews attaches this fragment as its view, loadData wires
 * the layout, and onResume restarts the presenter and applies pager padding. Views are looked up
 * once and kept in viewCache, which releaseViews empties when the view hierarchy is destroyed.
 * Pager padding is computed once items exist and kept in two fields.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.viewpager.widget.ViewPager;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.TreeSet;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;
import mobile.santander.de.smartsign.domain.entities.Transaction;
import mobile.santander.de.smartsign.utils.SessionStore;

public final class MainFragment
extends BaseFragment
implements TransactionView2 {
   /**
    * The adapter is built by the thunk on the first getAdapter call; showTransactions replaces its
    * list in place, and count and the padding logic read its size.
    */
   public final Lazy2 adapterLazy = LazyFactory.create(new MainFragment.TransactionViewPagerAdapterLazyAdapter());
   /**
    * Taken from the host context in onAttach; the menu and history clicks go through it and throw
    * if it is still null.
    */
   public Listener navigator;
   /**
    * Maps layout ids to found views; created on first use by findViewCached and emptied by
    * releaseViews.
    */
   public HashMap viewCache;
   /**
    * Null until computed by updatePadding with at least one item present; after that it is reused
    * and never recomputed.
    */
   public Integer verticalPadding;
   /**
    * Same life cycle as verticalPadding: null while the adapter is empty, then fixed for the life
    * of the fragment.
    */
   public Integer horizontalPadding;
   /**
    * Assigned in initPresenter from the component's provider; getPresenter, onResume and
    * setupViews raise an error if it is still null.
    */
   @Inject
   public TransactionListPresenter presenter;

   public final TransactionPagerAdapter getAdapter() {
      return (TransactionPagerAdapter)this.adapterLazy.getValue();
   }

   public final TransactionListPresenter getPresenter() {
      TransactionListPresenter presenter = this.presenter;
      if (presenter == null) {
         NullChecks.throwCustomError(Strings.resources.get(4617));
         throw null;
      }

      return presenter;
   }

   /**
    * Only starts the activity while attached; with no context it does nothing.
    */
   @Override
   public void clear() {
      Context context = this.context;
      if (context != null) {
         FragmentNavigator.Companion.startPackageActivity(context);
      }

   }

   @Override
   public int count() {
      return this.getAdapter().getCount();
   }

   /**
    * The app component must exist: requireNonNull throws before the builder is built. The
    * navigator is created fresh for each build.
    */
   @Override
   public void initPresenter() {
      DaggerMainAppComponent.Builder builder = DaggerMainAppComponent.builder();
      AppComponentApi appComponent = this.getAppComponent();
      Objects.requireNonNull(appComponent);
      builder.appComponentApi = appComponent;
      builder.navigator = this.createNavigator();
      this.presenter = ((DaggerMainAppComponent)builder.build()).presenterProvider.get();
   }

   @Override
   public void loadData() {
      // The pending panel is made visible but fully transparent so that refresh can later fade it
      // in from alpha 0.
      final View pendingView = this.findViewCached(R.id.includeFragmentMainPending);
      NullChecks.checkNotNullFormatted(pendingView, Strings.resources.get(4611));
      pendingView.setVisibility(View.VISIBLE);
      pendingView.setAlpha(0.0F);
      View calmView = this.findViewCached(R.id.includeFragmentMainCalm);
      NullChecks.checkNotNullFormatted(calmView, Strings.resources.get(4612));
      calmView.setVisibility(View.VISIBLE);
      TextView textView = (TextView)this.findViewCached(R.id.tvToolbarTitle);
      NullChecks.checkNotNullFormatted(textView, Strings.resources.get(4613));
      textView.setText(this.getResources().getString(R.string.main_title));
      textView = (TextView)this.findViewCached(R.id.tvGreetings);
      NullChecks.checkNotNullFormatted(textView, Strings.resources.get(4614));
      textView.setText(this.getGreeting());
      ((ImageView)this.findViewCached(R.id.ivToolbarMenu)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            // The navigator is read at click time, so the listener sees whatever onAttach last
            // stored.
            Listener navigator = MainFragment.this.navigator;
            if (navigator == null) {
               NullChecks.throwCustomError(Strings.resources.get(4379));
               throw null;
            }

            navigator.onCancel();
         }
      });
      ((ImageButton)this.findViewCached(R.id.ibCheckPending)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            // Restarting the presenter is how the check-pending button asks for fresh data.
            MainFragment.this.getPresenter().start();
         }
      });
      ((TextView)this.findViewCached(R.id.tvViewHistory)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            Listener navigator = MainFragment.this.navigator;
            if (navigator == null) {
               NullChecks.throwCustomError(Strings.resources.get(4387));
               throw null;
            }

            navigator.onRetry();
         }
      });
      textView = (TextView)this.findViewCached(R.id.tvGreetings);
      NullChecks.checkNotNullFormatted(textView, Strings.resources.get(4614));
      textView.setText(this.getGreeting());
      ViewPager pager = (ViewPager)this.findViewCached(R.id.vpFragmentMainPager);
      NullChecks.checkNotNullFormatted(pager, Strings.resources.get(4611));
      // The adapter is the lazily built one, so the pager and showTransactions share the same
      // list.
      pager.setAdapter(this.getAdapter());
      // Turning off child clipping lets neighbouring pages show in the pager's side padding set by
      // updatePadding.
      pager.setClipChildren(false);
      pager.setPageMargin(this.getResources().getDimensionPixelSize(R.dimen.main_pending_transaction_pager_margin));
      pager.setOffscreenPageLimit(this.getResources().getInteger(R.integer.main_pending_transaction_pager_offset));
      pager.setCurrentItem(0);
      pager.setElevation(8.0F);
      ((ViewPagerIndicator)this.findViewCached(R.id.vpFragmentMainIndicator)).setupWithViewPager(pager);
      TextView messageView = (TextView)this.findViewCached(R.id.tvFragmentMainMessage);
      NullChecks.checkNotNullFormatted(messageView, Strings.resources.get(4615));
      // Chosen from the adapter size at this moment, for example 0 items gives home_message, and
      // any item gives home_message_pending; select can later overwrite it.
      messageView.setText(this.getString(this.getAdapter().getCount() == 0 ? R.string.home_message : R.string.home_message_pending));
   }

   /**
    * The host context must implement Listener; any other host makes the cast throw
    * ClassCastException.
    */
   @Override
   public void onAttach(Context context) {
      NullChecks.checkParameterNotNull(context, Strings.resources.get(4621));
      super.onAttach(context);
      // Kept so click handlers in loadData can route navigation to the host.
      this.navigator = (Listener)context;
   }

   @Override
   public void onResume() {
      super.onResume();
      // Reads the field directly rather than through getPresenter so the error text is specific to
      // this call site.
      TransactionListPresenter presenter = this.presenter;
      if (presenter == null) {
         NullChecks.throwCustomError(Strings.resources.get(4622));
         throw null;
      }

      presenter.start();
      // Runs after start, so padding is applied on each resume once the adapter holds items.
      this.updatePadding();
   }

   /**
    * Picks a greeting by hour of day: 0 to 10 is morning, 11 to 17 afternoon, anything else
    * evening. For 14 the first test fails because 11 > 14 is false, the second passes because 11
    * <= 14 and 18 > 14, giving afternoon; for 20 both fail and evening is used.
    */
   public String getGreeting() {
      String greeting;
      String expression;
      String result;
      label29: {
         // 11 is Calendar.HOUR_OF_DAY
         int hour = Calendar.getInstance().get(11);
         if (0 <= hour) {
            if (11 > hour) {
               greeting = this.getString(R.string.greeting_good_morning);
               expression = Strings.resources.get(4618);
               break label29;
            }
         }

         if (11 <= hour) {
            if (18 > hour) {
               greeting = this.getString(R.string.greeting_good_afternoon);
               expression = Strings.resources.get(4619);
               break label29;
            }
         }

         greeting = this.getString(R.string.greeting_good_evening);
         expression = Strings.resources.get(4620);
      }

      result = greeting;
      // The chosen string is checked for null with a message matching its branch before it is
      // returned.
      NullChecks.checkNotNullFormatted(greeting, expression);
      return result;
   }

   /**
    * Fades the calm panel in and the pending panel out over 500 ms; each fade runs only when
    * needed, so a calm panel already at alpha 1 or a pending panel already at 0 is left alone.
    */
   @Override
   public void showCalm() {
      View view = this.findViewCached(R.id.includeFragmentMainCalm);
      boolean matched = true;
      boolean shouldAnimate;
      label47: {
         if (view != null) {
            if (view.getAlpha() < (float)1) {
               shouldAnimate = true;
               break label47;
            }
         }

         shouldAnimate = false;
      }

      if (shouldAnimate) {
         // Resets to 0 first so the fade always starts from fully transparent, even if an earlier
         // fade stopped part way.
         view.setAlpha(0.0F);
         view.animate().alpha(1.0F).setDuration(500L).start();
      }

      View otherView = this.findViewCached(R.id.includeFragmentMainPending);
      label35: {
         if (otherView != null) {
            if (otherView.getAlpha() > (float)0) {
               shouldAnimate = matched;
               break label35;
            }
         }

         shouldAnimate = false;
      }

      if (shouldAnimate) {
         // Likewise forced to 1 so the fade out always runs the full range.
         otherView.setAlpha(1.0F);
         otherView.animate().alpha(0.0F).setDuration(500L).start();
      }

   }

   /**
    * Shows the spinner only when the view exists; a missing view is ignored rather than raising an
    * error.
    */
   @Override
   public void showSoftLoading() {
      AVLoadingIndicatorView loadingView = (AVLoadingIndicatorView)this.findViewCached(R.id.fragmentMainSoftLoadingAVI);
      if (loadingView != null) {
         loadingView.setVisibility(View.VISIBLE);
      }

   }

   @Override
   public void hideSoftLoading() {
      AVLoadingIndicatorView loadingView = (AVLoadingIndicatorView)this.findViewCached(R.id.fragmentMainSoftLoadingAVI);
      if (loadingView != null) {
         loadingView.setVisibility(View.GONE);
      }

   }

   /**
    * Reports whether notifications are enabled for the app, and false when detached; setupViews
    * uses a false result to offer the settings prompt.
    */
   @Override
   public boolean hasSelection() {
      Context context = this.context;
      return context != null ? NotificationManagerCompat.from(context).areNotificationsEnabled() : false;
   }

   /**
    * Replaces the message text with the given string resource; ignored when the view is gone.
    */
   @Override
   public void select(int messageRes) {
      TextView messageView = (TextView)this.findViewCached(R.id.tvFragmentMainMessage);
      if (messageView != null) {
         messageView.setText(this.getString(messageRes));
      }

   }

   /**
    * Replays the calm animation only when all three images are found: each is snapped to scale 0
    * with zero duration, made visible, then grown back to scale 1 with its own duration and start
    * delay from integer resources in milliseconds. The ring and tick decelerate, while the dots
    * use an overshoot interpolator so they swell past full size before settling.
    */
   @Override
   public void showLoading() {
      ImageView main_tickIV = (ImageView)this.findViewCached(R.id.mainTickIV);
      if (main_tickIV != null) {
         ImageView main_ringIV = (ImageView)this.findViewCached(R.id.mainRingIV);
         if (main_ringIV != null) {
            ImageView main_ring_dotsIV = (ImageView)this.findViewCached(R.id.mainRingDotsIV);
            if (main_ring_dotsIV != null) {
               ViewPropertyAnimator animator = main_tickIV.animate();
               animator = animator.scaleX(0.0F);
               animator = animator.scaleY(0.0F);
               animator = animator.setDuration(0L);
               animator.start();
               animator = main_ringIV.animate();
               animator = animator.scaleX(0.0F);
               animator = animator.scaleY(0.0F);
               animator = animator.setDuration(0L);
               animator.start();
               animator = main_ring_dotsIV.animate();
               animator = animator.scaleX(0.0F);
               animator = animator.scaleY(0.0F);
               animator = animator.setDuration(0L);
               animator.start();
               // The visibility calls happen after the scale reset, so the images never appear at
               // full size before the grow starts.
               ImageView imageView = (ImageView)this.findViewCached(R.id.mainTickIV);
               NullChecks.checkNotNullFormatted(imageView, Strings.resources.get(4606));
               imageView.setVisibility(View.VISIBLE);
               imageView = (ImageView)this.findViewCached(R.id.mainRingIV);
               NullChecks.checkNotNullFormatted(imageView, Strings.resources.get(4607));
               imageView.setVisibility(View.VISIBLE);
               imageView = (ImageView)this.findViewCached(R.id.mainRingDotsIV);
               NullChecks.checkNotNullFormatted(imageView, Strings.resources.get(4608));
               imageView.setVisibility(View.VISIBLE);
               animator = ((ImageView)this.findViewCached(R.id.mainRingIV)).animate();
               if (animator != null) {
                  animator = animator.scaleX(1.0F);
                  if (animator != null) {
                     animator = animator.scaleY(1.0F);
                     if (animator != null) {
                        animator = animator.setDuration(this.getResources().getInteger(R.integer.main_calm_ring_anim_duration));
                        if (animator != null) {
                           animator = animator.setStartDelay(this.getResources().getInteger(R.integer.main_calm_ring_anim_delay));
                           if (animator != null) {
                              animator = animator.setInterpolator(new DecelerateInterpolator());
                              if (animator != null) {
                                 animator.start();
                              }
                           }
                        }
                     }
                  }
               }

               animator = ((ImageView)this.findViewCached(R.id.mainTickIV)).animate();
               if (animator != null) {
                  animator = animator.scaleX(1.0F);
                  if (animator != null) {
                     animator = animator.scaleY(1.0F);
                     if (animator != null) {
                        animator = animator.setDuration(this.getResources().getInteger(R.integer.main_calm_tick_anim_duration));
                        if (animator != null) {
                           animator = animator.setStartDelay(this.getResources().getInteger(R.integer.main_calm_tick_anim_delay));
                           if (animator != null) {
                              animator = animator.setInterpolator(new DecelerateInterpolator());
                              if (animator != null) {
                                 animator.start();
                              }
                           }
                        }
                     }
                  }
               }

               animator = ((ImageView)this.findViewCached(R.id.mainRingDotsIV)).animate();
               if (animator != null) {
                  animator = animator.scaleX(1.0F);
                  if (animator != null) {
                     animator = animator.scaleY(1.0F);
                     if (animator != null) {
                        animator = animator.setDuration(this.getResources().getInteger(R.integer.main_calm_ring_dots_anim_duration));
                        if (animator != null) {
                           animator = animator.setStartDelay(this.getResources().getInteger(R.integer.main_calm_ring_dots_anim_delay));
                           if (animator != null) {
                              // Overshoot makes the dots briefly exceed scale 1 before settling,
                              // unlike the decelerating ring and tick.
                              animator = animator.setInterpolator(new OvershootInterpolator());
                              if (animator != null) {
                                 animator.start();
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

   }

   /**
    * Collapses the ring, tick and dots to scale 0 at once with no delay, and only when all three
    * images exist; their visibility is left as it was.
    */
   @Override
   public void hideLoading() {
      ImageView main_tickIV = (ImageView)this.findViewCached(R.id.mainTickIV);
      if (main_tickIV != null) {
         ImageView main_ringIV = (ImageView)this.findViewCached(R.id.mainRingIV);
         if (main_ringIV != null) {
            ImageView main_ringDots = (ImageView)this.findViewCached(R.id.mainRingDotsIV);
            if (main_ringDots != null) {
               ImageView imageView = (ImageView)this.findViewCached(R.id.mainRingIV);
               if (imageView != null) {
                  ViewPropertyAnimator ringAnimator = imageView.animate();
                  if (ringAnimator != null) {
                     ringAnimator = ringAnimator.scaleX(0.0F);
                     if (ringAnimator != null) {
                        ringAnimator = ringAnimator.scaleY(0.0F);
                        if (ringAnimator != null) {
                           ringAnimator = ringAnimator.setDuration(0L);
                           if (ringAnimator != null) {
                              ringAnimator = ringAnimator.setStartDelay(0L);
                              if (ringAnimator != null) {
                                 ringAnimator = ringAnimator.setInterpolator(new DecelerateInterpolator());
                                 if (ringAnimator != null) {
                                    ringAnimator.start();
                                 }
                              }
                           }
                        }
                     }
                  }
               }

               imageView = (ImageView)this.findViewCached(R.id.mainTickIV);
               if (imageView != null) {
                  ViewPropertyAnimator tickAnimator = imageView.animate();
                  if (tickAnimator != null) {
                     tickAnimator = tickAnimator.scaleX(0.0F);
                     if (tickAnimator != null) {
                        tickAnimator = tickAnimator.scaleY(0.0F);
                        if (tickAnimator != null) {
                           tickAnimator = tickAnimator.setDuration(0L);
                           if (tickAnimator != null) {
                              tickAnimator = tickAnimator.setStartDelay(0L);
                              if (tickAnimator != null) {
                                 tickAnimator = tickAnimator.setInterpolator(new DecelerateInterpolator());
                                 if (tickAnimator != null) {
                                    tickAnimator.start();
                                 }
                              }
                           }
                        }
                     }
                  }
               }

               imageView = (ImageView)this.findViewCached(R.id.mainRingDotsIV);
               if (imageView != null) {
                  ViewPropertyAnimator dotsAnimator = imageView.animate();
                  if (dotsAnimator != null) {
                     dotsAnimator = dotsAnimator.scaleX(0.0F);
                     if (dotsAnimator != null) {
                        dotsAnimator = dotsAnimator.scaleY(0.0F);
                        if (dotsAnimator != null) {
                           dotsAnimator = dotsAnimator.setDuration(0L);
                           if (dotsAnimator != null) {
                              dotsAnimator = dotsAnimator.setStartDelay(0L);
                              if (dotsAnimator != null) {
                                 dotsAnimator = dotsAnimator.setInterpolator(new DecelerateInterpolator());
                                 if (dotsAnimator != null) {
                                    dotsAnimator.start();
                                 }
                              }
                           }
                        }
                     }
                  }
               }

            }
         }
      }
   }

   /**
    * Attaches this fragment as the presenter's view, then at most once per process offers a dialog
    * leading to notification settings when notifications are off.
    */
   @Override
   public void setupViews() {
      TransactionListPresenter presenter = this.presenter;
      if (presenter == null) {
         NullChecks.throwCustomError(Strings.resources.get(4610));
         throw null;
      }

      Objects.requireNonNull(presenter);
      String viewName = Strings.resources.get(4609);
      NullChecks.checkParameterNotNull(this, viewName);
      presenter.view = this;
      Objects.requireNonNull(SessionStore.companion);
      // The notifications prompt is offered only once per process
      if (!SessionStore.notificationsPromptShown) {
         // The flag is set before the notification check, so a session that starts with
         // notifications enabled is never asked later either.
         SessionStore.notificationsPromptShown = true;
         TransactionView2 view = presenter.view;
         if (view == null) {
            NullChecks.throwCustomError(viewName);
            throw null;
         }

         // A false result means notifications are disabled, so the dialog is shown with a settings
         // icon and an action bound to the presenter.
         if (!view.hasSelection()) {
            DialogHost.DialogDefaults.showWithDefaults(presenter.errorReporter, R.string.alert_allow_notifications_message, 0, null, 0, R.drawable.ic_settings, new NotificationSettingsAction(presenter), 14, null);
         }
      }

   }

   /**
    * Emptying the cache stops later lookups from returning views of a destroyed hierarchy.
    */
   @Override
   public void releaseViews() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_main;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Runs after super so the cache is cleared once the view is torn down.
      this.releaseViews();
   }

   /**
    * Returns a cached view when present; otherwise finds it under the root view and caches it.
    * Returns null while the fragment has no view, without touching the cache.
    */
   public View findViewCached(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View root;
      if (cached == null) {
         root = this.getView();
         if (root == null) {
            return null;
         }

         cached = root.findViewById(id);
         // A null result is stored too, but because get then returns null the id is looked up
         // again on the next call.
         this.viewCache.put(id, cached);
      }

      root = cached;
      return root;
   }

   /**
    * Mirror of showCalm with 1000 ms fades: the pending panel fades in from 0 and the calm panel
    * fades out from 1, each only when its alpha shows it is needed.
    */
   @Override
   public void refresh() {
      View view = this.findViewCached(R.id.includeFragmentMainPending);
      boolean matched = true;
      boolean shouldAnimate;
      label30: {
         if (view != null) {
            if (view.getAlpha() < (float)1) {
               shouldAnimate = true;
               break label30;
            }
         }

         shouldAnimate = false;
      }

      if (shouldAnimate) {
         view.setAlpha(0.0F);
         view.animate().alpha(1.0F).setDuration(1000L).start();
      }

      view = this.findViewCached(R.id.includeFragmentMainCalm);
      label18: {
         if (view != null) {
            if (view.getAlpha() > (float)0) {
               shouldAnimate = matched;
               break label18;
            }
         }

         shouldAnimate = false;
      }

      if (shouldAnimate) {
         view.setAlpha(1.0F);
         view.animate().alpha(0.0F).setDuration(1000L).start();
      }

   }

   /**
    * Sorts the transactions with the reverse comparator, replaces the adapter's list, then resets
    * the pager to its first page, rebinds the indicator so its dot count matches, and recomputes
    * padding. When the view is gone the adapter is still updated but the pager steps are skipped.
    */
   @Override
   public void showTransactions(TreeSet<Transaction> transactions) {
      String transactionsName = Strings.resources.get(4623);
      NullChecks.checkParameterNotNull(transactions, transactionsName);
      TransactionPagerAdapter adapter = this.getAdapter();
      String receiverName = Strings.resources.get(4624);
      NullChecks.checkParameterNotNull(transactions, receiverName);
      DescendingComparator comparator = DescendingComparator.reverseComparator;
      NullChecks.checkNotNullMessage(comparator, Strings.resources.get(4625));
      NullChecks.checkParameterNotNull(transactions, receiverName);
      String comparatorName = Strings.resources.get(4626);
      NullChecks.checkParameterNotNull(comparator, comparatorName);
      List sorted;
      // Zero or one element needs no sorting, so the set is copied straight to a list.
      if (transactions.size() <= 1) {
         sorted = CollectionsKt.toList(transactions);
      } else {
         // Larger sets are copied to an array, sorted with the reverse comparator and wrapped as a
         // fixed-size list.
         Object[] array = transactions.toArray(new Object[0]);
         NullChecks.checkNotNullMessage(array, Strings.resources.get(4627));
         NullChecks.checkParameterNotNull(array, receiverName);
         NullChecks.checkParameterNotNull(comparator, comparatorName);
         if (array.length > 1) {
            Arrays.sort(array, comparator);
         }

         sorted = ArrayUtils.asFixedList(array);
      }

      List items = CollectionsKt.toList(sorted);
      Objects.requireNonNull(adapter);
      NullChecks.checkParameterNotNull(items, transactionsName);
      List adapterItems = adapter.transactions;
      // The list is cleared and refilled in place because the adapter keeps its own reference to
      // it.
      adapterItems.clear();
      adapterItems.addAll(items);
      adapter.notifyDataSetChanged();
      ViewPager pager = (ViewPager)this.findViewCached(R.id.vpFragmentMainPager);
      if (pager != null) {
         // Returning to page 0 keeps the first transaction in view after the content changes.
         pager.setCurrentItem(0);
         ((ViewPagerIndicator)this.findViewCached(R.id.vpFragmentMainIndicator)).setupWithViewPager(pager);
         this.updatePadding();
      }
   }

   /**
    * Computes horizontal padding once, then vertical padding from the card aspect ratio, and
    * applies each to the pager. The order matters: the vertical step measures the page width after
    * the horizontal padding has been applied. Both values stay null while the adapter is empty, so
    * the first call with items computes them.
    */
   public void updatePadding() {
      String pagerName = Strings.resources.get(4616);
      if (this.horizontalPadding == null) {
         if (this.getAdapter().getCount() > 0) {
            Point displaySize = new Point();
            Activity activity = this.getActivity();
            if (activity != null) {
               WindowManager windowManager = activity.getWindowManager();
               if (windowManager != null) {
                  Display display = windowManager.getDefaultDisplay();
                  if (display != null) {
                     display.getSize(displaySize);
                  }
               }
            }

            ViewPager pager = (ViewPager)this.findViewCached(R.id.vpFragmentMainPager);
            NullChecks.checkNotNullFormatted(pager, pagerName);
            int initialPadding = pager.getPaddingStart();
            // One sixth of the display width, but never less than the pager's current start
            // padding. For a 1080 px wide display that is 180; with a start padding of 48 the
            // result is 180. If no activity or display is available the size stays 0 and the start
            // padding is used.
            this.horizontalPadding = Math.max(displaySize.x / 6, initialPadding);
         }
      }

      Integer padding = this.horizontalPadding;
      if (padding != null) {
         int horizontalPadding = padding;
         ViewPager target = (ViewPager)this.findViewCached(R.id.vpFragmentMainPager);
         ViewPager pager = (ViewPager)this.findViewCached(R.id.vpFragmentMainPager);
         NullChecks.checkNotNullFormatted(pager, pagerName);
         int paddingTop = pager.getPaddingTop();
         int paddingLeft = horizontalPadding;
         pager = (ViewPager)this.findViewCached(R.id.vpFragmentMainPager);
         NullChecks.checkNotNullFormatted(pager, pagerName);
         // The same value goes on the left and right, keeping the top and bottom padding.
         target.setPadding(paddingLeft, paddingTop, horizontalPadding, pager.getPaddingBottom());
      }

      if (this.verticalPadding == null) {
         if (this.getAdapter().getCount() > 0) {
            // Both integers are converted to float before dividing, so a 3 by 2 ratio gives 1.5
            // rather than 1.
            float aspectRatio = (float)this.getResources().getInteger(R.integer.pending_transaction_card_aspect_ratio_width) / this.getResources().getInteger(R.integer.pending_transaction_card_aspect_ratio_height);
            ViewPager pager = (ViewPager)this.findViewCached(R.id.vpFragmentMainPager);
            NullChecks.checkNotNullFormatted(pager, pagerName);
            int pageHeight = pager.getHeight();
            pager = (ViewPager)this.findViewCached(R.id.vpFragmentMainPager);
            NullChecks.checkNotNullFormatted(pager, pagerName);
            int pageWidth = pager.getWidth();
            pager = (ViewPager)this.findViewCached(R.id.vpFragmentMainPager);
            NullChecks.checkNotNullFormatted(pager, pagerName);
            pageWidth -= pager.getPaddingStart();
            pager = (ViewPager)this.findViewCached(R.id.vpFragmentMainPager);
            NullChecks.checkNotNullFormatted(pager, pagerName);
            // The page's inner width is the pager width minus its start and end padding, and the
            // recommended height is that width divided by the ratio.
            int pageRecommendedHeight = (int)((float)(pageWidth - pager.getPaddingEnd()) / aspectRatio);
            // Half the spare height goes above and half below, floored at 0. For a pager 1080 wide
            // with 180 padding each side the inner width is 720; at ratio 1.5 the card is 480
            // high, and a pager 800 high gives (800 - 480) / 2 = 160. If the pager has no height
            // yet the result is 0, and that 0 is kept.
            this.verticalPadding = Math.max((pageHeight - pageRecommendedHeight) / 2, 0);
         }
      }

      padding = this.verticalPadding;
      if (padding != null) {
         int verticalMargin = padding;
         ViewPager target = (ViewPager)this.findViewCached(R.id.vpFragmentMainPager);
         ViewPager pager = (ViewPager)this.findViewCached(R.id.vpFragmentMainPager);
         NullChecks.checkNotNullFormatted(pager, pagerName);
         int paddingLeft = pager.getPaddingLeft();
         int paddingTop = verticalMargin;
         pager = (ViewPager)this.findViewCached(R.id.vpFragmentMainPager);
         NullChecks.checkNotNullFormatted(pager, pagerName);
         // Top and bottom receive the vertical value while left and right keep what the horizontal
         // step set.
         target.setPadding(paddingLeft, paddingTop, pager.getPaddingRight(), verticalMargin);
      }

   }

   public MainFragment() {
   }

   // Builds the pager adapter on first access
   final class TransactionViewPagerAdapterLazyAdapter
   extends Lambda
   implements Thunk {
      @Override
      public final Object invoke() {
         // Starts with an empty list that showTransactions fills; the click handler is bound to
         // this fragment.
         return new TransactionPagerAdapter(new ArrayList<>(), new TransactionClickHandler(MainFragment.this));
      }

      TransactionViewPagerAdapterLazyAdapter() {
         // Arity 0 because invoke takes no arguments.
         super(0);
      }
   }
}
