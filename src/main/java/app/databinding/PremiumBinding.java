/*
 * Inflates the premium purchase screen and exposes its pricing cards, price texts, description
 * text, and cancel and continue buttons. inflate walks a fixed list of view IDs and requires each
 * one to be present before it looks up the next. Only when every one is found does it build the
 * binding from the root and ten of those views. The first absent ID stops the chain and its
 * resource name goes into the exception message, so a layout that drops any listed view fails at
 * inflation rather than on first use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.evbera.timewarp.warpscan.bluelinefilter.facescan.facefilter.R;

public final class PremiumBinding
{
	public final ConstraintLayout root;
	/**
	 * Field names differ from the layout IDs they hold: lifetimePriceText comes from
	 * lifeTimeTextPrice, monthlyPriceText from monthlyTextPrice, weeklyPriceText from
	 * weeklyTextPrice, descriptionText from overallPriceTxt, cancelButton from premiumCancelBtn
	 * and continueButton from premium_puchase_continue_btn.
	 */
	public final TextView lifetimePriceText;
	public final ConstraintLayout lifetimeCardRadioBtn;
	public final ConstraintLayout monthlyCardRadioBtn;
	public final TextView monthlyPriceText;
	public final TextView descriptionText;
	public final ImageView cancelButton;
	public final MaterialButton continueButton;
	public final ConstraintLayout weeklyCardRadioBtn;
	public final TextView weeklyPriceText;

	/**
	 * Stores the ten references as given without checking them, so any caller other than inflate
	 * must supply non-null views in this order. Adjacent parameters such as the lifetime and
	 * monthly cards, or monthlyPriceText and descriptionText, share a type, so swapping them
	 * compiles silently.
	 */
	public PremiumBinding
	(ConstraintLayout root, TextView lifetimePriceText, ConstraintLayout lifetimeCardRadioBtn,
	 ConstraintLayout monthlyCardRadioBtn, TextView monthlyPriceText, TextView descriptionText,
	 ImageView cancelButton, MaterialButton continueButton,
	 ConstraintLayout weeklyCardRadioBtn, TextView weeklyPriceText)
	{
		this.root = root;
		this.lifetimePriceText = lifetimePriceText;
		this.lifetimeCardRadioBtn = lifetimeCardRadioBtn;
		this.monthlyCardRadioBtn = monthlyCardRadioBtn;
		this.monthlyPriceText = monthlyPriceText;
		this.descriptionText = descriptionText;
		this.cancelButton = cancelButton;
		this.continueButton = continueButton;
		this.weeklyCardRadioBtn = weeklyCardRadioBtn;
		this.weeklyPriceText = weeklyPriceText;
	}

	/**
	 * Returns a fully populated binding or throws NullPointerException naming the first missing
	 * view; it never returns null.
	 */
	public static PremiumBinding inflate(LayoutInflater inflater, ViewGroup parent)
	{
		// Passing false for attachToRoot means parent only supplies layout parameters; the
		// returned root is not yet added to parent, and the caller must attach it.
		View view = inflater.inflate(R.layout.fragment_premium, parent, false);

		// missingId is overwritten just before each lookup, so when a null check fails it still
		// holds the ID that was not found. For example, if guideline13 is absent, the chain stops
		// with missingId equal to R.id.guideline13, and no later ID is searched.
		int missingId = R.id.guideline10;
		// The guidelines and the numbered image and text views are looked up only to require their
		// presence; their references are not passed to the constructor.
		Guideline guideline10 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline10);

		if(guideline10 != null)
		{
			missingId = R.id.guideline13;
			Guideline guideline13 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline13);

			if(guideline13 != null)
			{
				missingId = R.id.guideline18;
				Guideline guideline18 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline18);

				if(guideline18 != null)
				{
					missingId = R.id.guideline2;
					Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline2);

					if(guideline2 != null)
					{
						missingId = R.id.guideline5;
						Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline5);

						if(guideline5 != null)
						{
							missingId = R.id.guideline8;
							Guideline guideline8 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline8);

							if(guideline8 != null)
							{
								missingId = R.id.guideline9;
								Guideline guideline9 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline9);

								if(guideline9 != null)
								{
									missingId = R.id.imageView4;
									ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView4);

									if(imageView4 != null)
									{
										missingId = R.id.lifeTimeTextPrice;
										TextView lifeTimeTextPrice = (TextView) ViewBindings.findChildViewById(view, R.id.lifeTimeTextPrice);

										if(lifeTimeTextPrice != null)
										{
											// The card views named RadioBtn are ConstraintLayouts
											// and become lifetimeCardRadioBtn, monthlyCardRadioBtn and weeklyCardRadioBtn.
											missingId = R.id.lifetimeCardRadioBtn;
											ConstraintLayout lifetimeCardRadioBtn = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.lifetimeCardRadioBtn);

											if(lifetimeCardRadioBtn != null)
											{
												missingId = R.id.monthlyCardRadioBtn;
												ConstraintLayout monthlyCardRadioBtn = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.monthlyCardRadioBtn);

												if(monthlyCardRadioBtn != null)
												{
													missingId = R.id.monthlyTextPrice;
													TextView monthlyTextPrice = (TextView) ViewBindings.findChildViewById(view, R.id.monthlyTextPrice);

													if(monthlyTextPrice != null)
													{
														missingId = R.id.overallPriceTxt;
														TextView overallPriceTxt = (TextView) ViewBindings.findChildViewById(view, R.id.overallPriceTxt);

														if(overallPriceTxt != null)
														{
															missingId = R.id.premiumCancelBtn;
															ImageView premiumCancelBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.premiumCancelBtn);

															if(premiumCancelBtn != null)
															{
																missingId = R.id.premium_puchase_continue_btn;
																MaterialButton continueBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.premium_puchase_continue_btn);

																if(continueBtn != null)
																{
																	missingId = R.id.textView10;
																	TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.textView10);

																	if(textView10 != null)
																	{
																		missingId = R.id.textView11;
																		TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.textView11);

																		if(textView11 != null)
																		{
																			missingId = R.id.textView13;
																			TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.textView13);

																			if(textView13 != null)
																			{
																				missingId = R.id.textView14;
																				TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.textView14);

																				if(textView14 != null)
																				{
																					missingId = R.id.textView16;
																					TextView textView16 = (TextView) ViewBindings.findChildViewById(view, R.id.textView16);

																					if(textView16 != null)
																					{
																						missingId = R.id.textView17;
																						TextView textView17 = (TextView) ViewBindings.findChildViewById(view, R.id.textView17);

																						if(textView17 != null)
																						{
																							missingId = R.id.textView19;
																							TextView textView19 = (TextView) ViewBindings.findChildViewById(view, R.id.textView19);

																							if(textView19 != null)
																							{
																								missingId = R.id.textView22;
																								TextView textView22 = (TextView) ViewBindings.findChildViewById(view, R.id.textView22);

																								if(textView22 != null)
																								{
																									missingId = R.id.textView4;
																									TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.textView4);

																									if(textView4 != null)
																									{
																										missingId = R.id.textView7;
																										TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.textView7);

																										if(textView7 != null)
																										{
																											missingId = R.id.textView9;
																											TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.textView9);

																											if(textView9 != null)
																											{
																												missingId = R.id.weeklyCardRadioBtn;
																												// weeklyCardRadioBtn and weeklyTextPrice are the
																												// last two checks, so a missing weekly view is
																												// reported only after every earlier view, including
																												// all the numbered text views, was found.
																												ConstraintLayout weeklyCardRadioBtn = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.weeklyCardRadioBtn);

																												if(weeklyCardRadioBtn != null)
																												{
																													missingId = R.id.weeklyTextPrice;
																													TextView weeklyTextPrice = (TextView) ViewBindings.findChildViewById(view, R.id.weeklyTextPrice);

																													if(weeklyTextPrice != null)
																													{
																														// The inflated root is cast to ConstraintLayout, so
																														// a layout whose top element is another type throws
																														// ClassCastException here, after all lookups have
																														// succeeded.
																														return new PremiumBinding((ConstraintLayout) view, lifeTimeTextPrice, lifetimeCardRadioBtn, monthlyCardRadioBtn, monthlyTextPrice, overallPriceTxt, premiumCancelBtn, continueBtn, weeklyCardRadioBtn, weeklyTextPrice);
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
							}
						}
					}
				}
			}
		}

		// Reached only when some lookup returned null. getResourceName gives the qualified
		// package:type/entry name that goes into the message, and it throws
		// Resources.NotFoundException itself if the ID has no name.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
