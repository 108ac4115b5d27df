/*
 * Hosts the bottom-navigation screen. The layout is inflated through view binding, and the
 * navigation controller drives both the action bar title and the bottom bar's selected item.
 */
package aistudio.aiphotoenhance.aiheadshot;

import aistudio.aiphotoenhance.aiheadshot.databinding.ActivityMainBinding;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications)
                .build();
        // The controller comes from the nav host fragment inside the inflated layout, so
        // setContentView has to run first.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        // Bottom bar taps navigate to their destinations, and the highlighted item follows back
        // navigation.
        NavigationUI.setupWithNavController(binding.navView, navController);

    }

}
