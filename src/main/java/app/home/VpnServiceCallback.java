/*
 * Mirrors the shadowsocks service state into VpnViewModel. stateChanged and syncState write
 * connectionState. stateChanged also posts true or false to connectResult and sets the static
 * sessionActive, but only for Connected and Stopped. A lost service connection forces the state to
 * Stopped. When the service connects, loadingState is disconnected and connected again with the
 * held activity and this same callback.
 */
package app.home;

import android.os.RemoteException;

import androidx.databinding.ObservableField;

import com.github.shadowsocks.bg.BaseService.State;

import androidx.appcompat.app.AppCompatActivity;
import com.github.shadowsocks.aidl.ShadowsocksConnection;
import kotlin.jvm.internal.Intrinsics;
import com.github.shadowsocks.aidl.TrafficStats;
import com.github.shadowsocks.aidl.IShadowsocksService;

public final class VpnServiceCallback implements ShadowsocksConnection.Callback
{
   @Override
   public void stateChanged( final State state )
   {
      Intrinsics.checkNotNullParameter( state, "state" );
      final ObservableField<State> connectionState = this.viewModel.connectionState;
      // The field is written only when the state differs from the stored one.
      if ( state != connectionState.get() )
      {
         connectionState.set( state );
      }

      boolean active;
      // connectionState has already been updated at this point. Connected and Stopped are the only
      // states that go on to change connectResult and sessionActive; every other state returns
      // early.
      if ( state == State.Connected )
      {
         this.viewModel.connectResult.postValue( Boolean.TRUE );
         active = true;
      } else
      {
         if ( state != State.Stopped )
         {
            return;
         }

         this.viewModel.connectResult.postValue( Boolean.FALSE );
         active = false;
      }

      // sessionActive is static, so its value is shared by all VpnViewModel instances.
      VpnViewModel.sessionActive = active;
   }

   @Override
   public void trafficUpdated( final long id, final TrafficStats stats )
   {
      Intrinsics.checkNotNullParameter( this, "this" );
      // Traffic updates are not used; this callback only checks its arguments.
      Intrinsics.checkNotNullParameter( stats, "stats" );
   }

   @Override
   public void trafficPersisted( final long id )
   {
      Intrinsics.checkNotNullParameter( this, "this" );
   }

   // reconnects the service connection for the same activity
   @Override
   public void onServiceConnected()
   {
      this.viewModel.loadingState.disconnect( this.callback );
      VpnViewModel viewModel = this.viewModel;
      AppCompatActivity activity = this.callback;
      // Passing this keeps the same callback receiving state changes after reconnecting.
      viewModel.loadingState.connect( activity, this );
   }

   @Override
   public void onServiceDisconnected()
   {
      final ObservableField<State> connectionState = this.viewModel.connectionState;
      final State bgState = State.Stopped;
      if ( bgState != connectionState.get() )
      {
         connectionState.set( bgState );
      }

   }

   @Override
   public void syncState( final IShadowsocksService service )
   {
      final ObservableField<State> connectionState = this.viewModel.connectionState;
      State state;
      try
      {
         // getState is used as an index into State.values(). Only RemoteException falls back to
         // Stopped; an out-of-range index is not caught here.
         state = State.values()[ service.getState() ];
      } catch ( RemoteException e )
      {
         state = State.Stopped;
      }
      // Unlike stateChanged, this writes the field unconditionally and leaves connectResult and
      // sessionActive untouched.
      connectionState.set( state );
   }

   public VpnServiceCallback( VpnViewModel viewModel, AppCompatActivity callback )
   {
      this.viewModel = viewModel;
      this.callback = callback;
   }

   public final VpnViewModel viewModel;
   public final AppCompatActivity callback;
}
