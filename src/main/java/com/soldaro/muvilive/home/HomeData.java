/*
 * Declares an empty public class with no fields or methods.
 */
package com.soldaro.muvilive.home;

public class HomeData {
}
