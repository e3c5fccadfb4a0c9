package app.di2;

import androidx.lifecycle.Z_2;

import dagger.BindsInstance;

public interface ComponentBuilder extends o7.a_2 {

    @Override
    o7.a_2 a(@BindsInstance Z_2 owner);

    @Override
    o7.a_2 b(@BindsInstance l7.c_2 dependencies);
}
