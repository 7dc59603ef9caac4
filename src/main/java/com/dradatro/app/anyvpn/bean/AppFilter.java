/*
 * Data holder for the black-list JSON: the packages array maps onto this list of package names.
 */
package com.dradatro.app.anyvpn.bean;

import java.util.List;

/** The package black list: {"packages": ["com.example.app", ...]}. */
public class AppFilter
{
	public List<String> packages;
}
