/*
 * Supplies one of two values, chosen by the kind given at construction. Kind 0 reads go_2.a and
 * yields the integer 300000000. Any other kind yields an immutable set of lu2 entries, each built
 * from two string literals and zero or more Class objects. That set goes through SetChecks.check
 * before it is returned.
 */
package app.ads;

import dramerex.go_2;
import dramerex.ho_2;
import dramerex.lu2;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import checks.SetChecks;

import com.google.common.collect.ImmutableSet;

public final class ConfigProvider implements AdFactory {
  /**
   * Selects the branch in get(); only 0 is special, and every other value, negative ones included,
   * takes the set branch.
   */
  public final int kind;

  public ConfigProvider(int kind) {
    this.kind = kind;
  }

  /**
   * Returns an Integer for kind 0, otherwise an ImmutableSet built from 14 lu2 entries.
   */
  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        // Reading the static field go_2.a makes sure go_2 is initialized before the constant is
        // returned.
        ho_2 config = go_2.a;
        // Boxed to an Integer, since get() returns Object.
        return 300000000;

      default:
        // A new set is built on every call; ImmutableSet.of keeps the given order and drops
        // elements that are equal to earlier ones.
        ImmutableSet set =
            ImmutableSet.of(new lu2(
                "nGOTW4Hrze3U8prFWROcYtQcaPFdEGHH5z4CEVKZkd/DTAzx4r9EGcrwiZRfHXv7",
                "cA7RjgwytM7NbwXgMuVfAeF0mcLy6LVNFMSZCEeGHD4=",
                Context.class),
            new lu2(
                "uBa+w4UHhxmu/B3v10xnV6jVkghGpaKfM1Sm85925ikjC7czecx5nfIECIYT23Hh",
                "RRkd+CH8pRR1z/pfDdlWvT/PZxI+cO3m1f69gBtmBk0="),
            new lu2(
                "YBffx1ccMKbmGHr+AF+/BwM8TndoIshWxNMVGUnLi9TKwea3KEXcBNvO+Tby5o/H",
                "1NRO23Iy+mIAq32yEQtsi/743MClvDrrAo51C4b36Jg=",
                NetworkCapabilities.class, Long.class, Long.class),
            new lu2(
                "udkRD9v5mJfBxd8adjyuRXst0KsjV+ZVDe4cdoW4OLJOIXSqTkqjnnfq0hD6QPMo",
                "h4fe0dzVQLv8zer+u1Ut0t8vE6igdqAU1ez0Q3SWwdU=",
                String.class),
            new lu2(
                "lNL7IvXkVgArWnN7i2PteB25OSCESyjWYRgmdLtQlIMH0H/eQRTIiDSXMlnO08Ny",
                "1fTL/j2pYGPXjNYB681fdKasoVkPGQm5+WofIx+CqFI=",
                View.class, Activity.class),
            new lu2(
                "lqbwC4kihz5yeccGQLMU7r6hiv64752tBGs80E2v/NG4OD2HmppiIEffBvBvNCMA",
                "0WaR6+7u5H46uI6WbDHzR4L4xAUyYErytoL0pR1EIR8=",
                DisplayMetrics.class, View.class),
            new lu2(
                "PWhbi+Knr2jMUWj3vwbPOzFSr2trGHa2OWjizEtblXRVJ5533U/5xTEAJehjRaP6",
                "+Dh9WfugwndqR7VTU+aYJ5fMcK3OpQ58UX4bEKuTNDg=",
                Long[].class, Integer.class),
            new lu2(
                "pxxUoPnusVC/4cbgeCG8DhCTBDFADBqAAmithlXHhLvQCg28HCq6KhtLVKi1K+u2",
                "FIi6D3Gb4G5OdVKaT3HvSA6VFjj3T5ilj0egVYrU1w4="),
            new lu2(
                "tdyfUFdZ6aUoK4B+3gnQv4axVGDgvwq5R3GpfHB6RMOqLanBzb5MXDjNZtQefN0n",
                "fgEjmCbMp27RMnWuCyXQxQdEsQ2jN1SaUr+j5d3CoI8=",
                Context.class, Integer.class),
            new lu2(
                "FeP5nPpsN+GS1BhY52t8725JnSgLYpAmANCUkVPPEg9IOQHBKirwCMfQfLXRQjCz",
                "Maol3p7QAdLI1olaDD6zFNHZBTnCkZrO0BuQe0xoUGg=",
                Integer.class, Context.class, Boolean.class),
            new lu2(
                "357egJXU6VaiNdGbLhbaYMk5SEowHwFvocKPQUgbZGDHInIPMTEhGmLvRSQQNbBa",
                "14mVKSXZ+Cr4sSB24QdtlLhfAKx6rH/7gw2cnGUWqtK=",
                Context.class),
            new lu2(
                "MNRvASfavGzNDkweDUblLGQbSaZvHPNbOfBxosftryyeDE9NSPdtUiVLaaauFWvz",
                "5Eskm/y+jfwXGrP0eTwJKyStv2Nmb+hJwEjNkO/nUK3=",
                Context.class),
            new lu2(
                "psMI08pTXS9AJGxQ3RXOBDu4kg7MTbxLD8mRwEfqi6r+CB9Vg2mKS3JnZS/vOm8L",
                "/2gH1UBlZIwlmNTXq6vf2L2WpRgcfb2fL7toXGzt4LQ=",
                MotionEvent.class, DisplayMetrics.class),
            new lu2(
                "/u1cfc3Neh8F+L7cPVBaRhlMRmKx/SbKOYmUdOX8S6DFCSaLvKCZoSH3toHpENbI",
                "UrzcyO+J5gWPeWbFUICcH9q6PrrD60HT0S4Fi1MFvjg=",
                MotionEvent.class, DisplayMetrics.class));
        // If SetChecks.check throws, get() propagates the exception and returns nothing.
        SetChecks.check(set);
        return set;
    }
  }
}
