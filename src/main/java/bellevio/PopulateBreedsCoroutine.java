/*
 * Fills a list supplied by the caller with a fixed catalogue of 204 Breed entries, run as a
 * coroutine body. The caller passes the list into the constructor. invoke creates a fresh instance
 * bound to the given continuation and runs invokeSuspend, which appends every entry in one pass
 * with no suspension point. Entries come in ascending id order from 1 to 204, which is also the
 * alphabetical order of their string ids. The value returned is the Boolean from the last add.
 */
package bellevio;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class PopulateBreedsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * This is shared with the caller: entries are appended into this same object, so whoever passed
    * it in sees the filled list afterwards. Nothing clears it first, so running twice on one list
    * leaves each id present twice.
    */
   public final ArrayList breeds;

   public PopulateBreedsCoroutine(ArrayList breeds, Continuation completion) {
      // The arity 2 given to SuspendLambda matches the two parameters of Function2: the scope and
      // the continuation.
      super(2, completion);
      this.breeds = breeds;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new PopulateBreedsCoroutine(this.breeds, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      CoroutineScope scope = (CoroutineScope)p1;
      return ((PopulateBreedsCoroutine)this.create(scope, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the result carries a failure, this rethrows it before any entry is added. On the normal
      // start path the result is Unit and execution continues.
      ResultKt.throwOnFailure(result);
      ArrayList breeds = this.breeds;
      // In every entry the string id is the display name in lower case with spaces replaced by
      // underscores; for example, "Afghan Hound" becomes "afghan_hound". New entries need that
      // same form for the two fields to stay in step.
      breeds.add(new Breed(1, "affenpinscher", "Affenpinscher"));
      breeds.add(new Breed(2, "afghan_hound", "Afghan Hound"));
      breeds.add(new Breed(3, "african_hunting", "African Hunting"));
      breeds.add(new Breed(4, "airedale_terrier", "Airedale Terrier"));
      breeds.add(new Breed(5, "akbash_dog", "Akbash Dog"));
      breeds.add(new Breed(6, "akita", "Akita"));
      breeds.add(new Breed(7, "alapaha_blue_blood_bulldog", "Alapaha Blue Blood Bulldog"));
      breeds.add(new Breed(8, "alaskan_husky", "Alaskan Husky"));
      breeds.add(new Breed(9, "alaskan_malamute", "Alaskan Malamute"));
      // Ids are consecutive with no gaps. If the list started empty, each entry's index is its id
      // minus one, so American Bulldog with id 10 sits at index 9.
      breeds.add(new Breed(10, "american_bulldog", "American Bulldog"));
      breeds.add(new Breed(11, "american_bully", "American Bully"));
      breeds.add(new Breed(12, "american_cocker_spaniel", "American Cocker Spaniel"));
      breeds.add(new Breed(13, "american_eskimo_dog", "American Eskimo Dog"));
      breeds.add(new Breed(14, "american_foxhoun", "American Foxhoun"));
      breeds.add(new Breed(15, "american_pit_bull_terrier", "American Pit Bull Terrier"));
      breeds.add(new Breed(16, "american_staffordshire_terrier", "American Staffordshire Terrier"));
      breeds.add(new Breed(17, "american_water_spaniel", "American Water Spaniel"));
      breeds.add(new Breed(18, "anatolian_shepherd_dog", "Anatolian Shepherd Dog"));
      breeds.add(new Breed(19, "appenzeller_sennenhund", "Appenzeller Sennenhund"));
      breeds.add(new Breed(20, "australian_cattle_dog", "Australian Cattle Dog"));
      breeds.add(new Breed(21, "australian_kelpie", "Australian Kelpie"));
      breeds.add(new Breed(22, "australian_shepherd", "Australian Shepherd"));
      breeds.add(new Breed(23, "australian_terrier", "Australian Terrier"));
      breeds.add(new Breed(24, "azawakh", "Azawakh"));
      // Order follows the string ids compared character by character. "basset_bleu_de_gascogne"
      // (27) precedes "basset_hound" (28) because, after the shared "basset_" prefix, 'b' sorts
      // before 'h'.
      breeds.add(new Breed(25, "barbet", "Barbet"));
      breeds.add(new Breed(26, "basenji", "Basenji"));
      breeds.add(new Breed(27, "basset_bleu_de_gascogne", "Basset Bleu De Gascogne"));
      breeds.add(new Breed(28, "basset_hound", "Basset Hound"));
      breeds.add(new Breed(29, "beagle", "Beagle"));
      breeds.add(new Breed(30, "bearded_collie", "Bearded Collie"));
      breeds.add(new Breed(31, "beauceron", "Beauceron"));
      breeds.add(new Breed(32, "bedlington_terrier", "Bedlington Terrier"));
      breeds.add(new Breed(33, "belgian_malinois", "Belgian Malinois"));
      breeds.add(new Breed(34, "belgian_sheepdog", "Belgian Sheepdog"));
      breeds.add(new Breed(35, "belgian_tervuren", "Belgian Tervuren"));
      breeds.add(new Breed(36, "bernese_mountain_dog", "Bernese Mountain Dog"));
      breeds.add(new Breed(37, "bichon_frise", "Bichon Frise"));
      breeds.add(new Breed(38, "bizan_hound", "Bizan Hound"));
      breeds.add(new Breed(39, "black_and_tan_coonhound", "Black And Tan Coonhound"));
      breeds.add(new Breed(40, "black_russian_terrier", "Black Russian Terrier"));
      breeds.add(new Breed(41, "bloodhound", "Bloodhound"));
      breeds.add(new Breed(42, "bluetick_coonhound", "Bluetick Coonhound"));
      breeds.add(new Breed(43, "boerboel", "Boerboel"));
      breeds.add(new Breed(44, "border_collie", "Border Collie"));
      breeds.add(new Breed(45, "border_terrier", "Border Terrier"));
      breeds.add(new Breed(46, "borzoi", "Borzoi"));
      breeds.add(new Breed(47, "boston_terrier", "Boston Terrier"));
      breeds.add(new Breed(48, "bouvier_des_flandres", "Bouvier Des Flandres"));
      breeds.add(new Breed(49, "boxer", "Boxer"));
      breeds.add(new Breed(50, "boykin_spaniel", "Boykin Spaniel"));
      breeds.add(new Breed(51, "bracco_italiano", "Bracco Italiano"));
      breeds.add(new Breed(52, "briard", "Briard"));
      breeds.add(new Breed(53, "brittany", "Brittany"));
      breeds.add(new Breed(54, "brussels_griffon", "Brussels Griffon"));
      // The underscore sorts before lower-case letters. That is why "bull_terrier" at 55 comes
      // before "bulldog" at 56: after "bull", the underscore beats 'd'.
      breeds.add(new Breed(55, "bull_terrier", "Bull Terrier"));
      breeds.add(new Breed(56, "bulldog", "Bulldog"));
      breeds.add(new Breed(57, "bullmastiff", "Bullmastiff"));
      breeds.add(new Breed(58, "cairn_terrier", "Cairn Terrier"));
      breeds.add(new Breed(59, "canaan_dog", "Canaan Dog"));
      breeds.add(new Breed(60, "cane_corso", "Cane Corso"));
      breeds.add(new Breed(61, "cardigan_welsh_corgi", "Cardigan Welsh Corgi"));
      breeds.add(new Breed(62, "catahoula_leopard_dog", "Catahoula Leopard Dog"));
      breeds.add(new Breed(63, "caucasian_shepherd", "Caucasian Shepherd"));
      breeds.add(new Breed(64, "cavalier_king_charles_spaniel", "Cavalier King Charles Spaniel"));
      breeds.add(new Breed(65, "chesapeake_bay_retriever", "Chesapeake Bay Retriever"));
      breeds.add(new Breed(66, "chihuahua", "Chihuahua"));
      breeds.add(new Breed(67, "chinese_crested", "Chinese Crested"));
      breeds.add(new Breed(68, "chinese_shar_pei", "Chinese Shar Pei"));
      breeds.add(new Breed(69, "chinook", "Chinook"));
      breeds.add(new Breed(70, "chow_chow", "Chow Chow"));
      breeds.add(new Breed(71, "clumber_spaniel", "Clumber Spaniel"));
      breeds.add(new Breed(72, "cocker_spaniel", "Cocker Spaniel"));
      // BreedDiffCallback compares entries by id alone, so two entries sharing an id would be
      // reported as the same item with the same content. Ids here must stay unique.
      breeds.add(new Breed(73, "collie", "Collie"));
      breeds.add(new Breed(74, "coton_de_tulear", "Coton De Tulear"));
      breeds.add(new Breed(75, "curly_coated_retriever", "Curly Coated Retriever"));
      breeds.add(new Breed(76, "dachshund", "Dachshund"));
      breeds.add(new Breed(77, "dalmatian", "Dalmatian"));
      breeds.add(new Breed(78, "dandie_dinmont_terrier", "Dandie Dinmont Terrier"));
      breeds.add(new Breed(79, "doberman_pinscher", "Doberman Pinscher"));
      breeds.add(new Breed(80, "dogo_argentino", "Dogo Argentino"));
      breeds.add(new Breed(81, "dogue_de_bordeaux", "Dogue De Bordeaux"));
      breeds.add(new Breed(82, "dutch_shepherd", "Dutch Shepherd"));
      breeds.add(new Breed(83, "english_cocker_spaniel", "English Cocker Spaniel"));
      breeds.add(new Breed(84, "english_setter", "English Setter"));
      breeds.add(new Breed(85, "english_shepherd", "English Shepherd"));
      breeds.add(new Breed(86, "english_springer_spaniel", "English Springer Spaniel"));
      breeds.add(new Breed(87, "english_toy_spaniel", "English Toy Spaniel"));
      breeds.add(new Breed(88, "english_toy_terrier", "English Toy Terrier"));
      breeds.add(new Breed(89, "entlebucher_mountain_dog", "Entlebucher Mountain Dog"));
      breeds.add(new Breed(90, "eurasier", "Eurasier"));
      breeds.add(new Breed(91, "field_spaniel", "Field Spaniel"));
      // Inserting a breed in the middle, for example between Finnish Spitz (93) and Flat Coated
      // Retriever (94), forces a choice. Either every later id is renumbered, which changes item
      // identity for id-based diffing, or the alphabetical order breaks. Appending after 204
      // avoids both.
      breeds.add(new Breed(92, "finnish_lapphund", "Finnish Lapphund"));
      breeds.add(new Breed(93, "finnish_spitz", "Finnish Spitz"));
      breeds.add(new Breed(94, "flat_coated_retriever", "Flat Coated Retriever"));
      breeds.add(new Breed(95, "french_bulldog", "French Bulldog"));
      breeds.add(new Breed(96, "german_pinscher", "German Pinscher"));
      breeds.add(new Breed(97, "german_shepherd_dog", "German Shepherd Dog"));
      breeds.add(new Breed(98, "german_wirehaired_pointer", "German Wirehaired Pointer"));
      breeds.add(new Breed(99, "giant_schnauzer", "Giant Schnauzer"));
      breeds.add(new Breed(100, "glen_of_imaal_terrier", "Glen Of Imaal Terrier"));
      breeds.add(new Breed(101, "gordon_setter", "Gordon Setter"));
      // The same rule applies here: "great_dane" (102) precedes "greater_swiss_mountain_dog" (104)
      // because the underscore after "great" sorts before 'e'.
      breeds.add(new Breed(102, "great_dane", "Great Dane"));
      breeds.add(new Breed(103, "great_pyrenees", "Great Pyrenees"));
      breeds.add(new Breed(104, "greater_swiss_mountain_dog", "Greater Swiss Mountain Dog"));
      breeds.add(new Breed(105, "greyhound", "Greyhound"));
      breeds.add(new Breed(106, "harrier", "Harrier"));
      breeds.add(new Breed(107, "havanese", "Havanese"));
      breeds.add(new Breed(108, "icelandic_sheepdog", "Icelandic Sheepdog"));
      // Short words such as "And" stay capitalised in the display name and become lower case in
      // the string id, as in "Irish Red And White Setter".
      breeds.add(new Breed(109, "irish_red_and_white_setter", "Irish Red And White Setter"));
      breeds.add(new Breed(110, "irish_setter", "Irish Setter"));
      breeds.add(new Breed(111, "irish_terrier", "Irish Terrier"));
      breeds.add(new Breed(112, "irish_water_spaniel", "Irish Water Spaniel"));
      breeds.add(new Breed(113, "irish_wolfhound", "Irish Wolfhound"));
      breeds.add(new Breed(114, "italian_greyhound", "Italian Greyhound"));
      breeds.add(new Breed(115, "japanese_chin", "Japanese Chin"));
      breeds.add(new Breed(116, "japanese_spitz", "Japanese Spitz"));
      breeds.add(new Breed(117, "keeshond", "Keeshond"));
      breeds.add(new Breed(118, "kerry_blue_terrier", "Kerry Blue Terrier"));
      breeds.add(new Breed(119, "komondor", "Komondor"));
      breeds.add(new Breed(120, "kooikerhondje", "Kooikerhondje"));
      breeds.add(new Breed(121, "kuvasz", "Kuvasz"));
      // Breed.equals compares id, string id and name, while BreedDiffCallback compares only the
      // id. Editing just the name of an entry here changes equality but not diff identity.
      breeds.add(new Breed(122, "labrador_retriever", "Labrador Retriever"));
      breeds.add(new Breed(123, "lagotto_romagnolo", "Lagotto Romagnolo"));
      breeds.add(new Breed(124, "lakeland_terrier", "Lakeland Terrier"));
      breeds.add(new Breed(125, "lancashire_heeler", "Lancashire Heeler"));
      breeds.add(new Breed(126, "leonberger", "Leonberger"));
      breeds.add(new Breed(127, "lhasa_apso", "Lhasa Apso"));
      breeds.add(new Breed(128, "lowchen", "Lowchen"));
      breeds.add(new Breed(129, "maltese", "Maltese"));
      breeds.add(new Breed(130, "manchester_errier", "Manchester Errier"));
      breeds.add(new Breed(131, "mastiff", "Mastiff"));
      // Breed.hashCode mixes all three fields with multiplier 31. For id 132 the first step is 132
      // * 31 = 4092, and the string id's hash is added to that.
      breeds.add(new Breed(132, "miniature_american_eskimo_dog", "Miniature American Eskimo Dog"));
      breeds.add(new Breed(133, "miniature_american_shepherd", "Miniature American Shepherd"));
      breeds.add(new Breed(134, "miniature_bull_terrier", "Miniature Bull Terrier"));
      breeds.add(new Breed(135, "miniature_pinscher", "Miniature Pinscher"));
      breeds.add(new Breed(136, "miniature_poodle", "Miniature Poodle"));
      breeds.add(new Breed(137, "miniature_schnauzer", "Miniature Schnauzer"));
      breeds.add(new Breed(138, "neapolitan_mastiff", "Neapolitan Mastiff"));
      breeds.add(new Breed(139, "newfoundland", "Newfoundland"));
      breeds.add(new Breed(140, "norfolk_terrier", "Norfolk Terrier"));
      breeds.add(new Breed(141, "norwegian_buhund", "Norwegian Buhund"));
      breeds.add(new Breed(142, "norwegian_elkhound", "Norwegian Elkhound"));
      breeds.add(new Breed(143, "norwegian_lundehund", "Norwegian Lundehund"));
      breeds.add(new Breed(144, "norwich_terrier", "Norwich Terrier"));
      breeds.add(new Breed(145, "nova_scotia_duck_tolling_retriever", "Nova Scotia Duck Tolling Retriever"));
      // "old_english_sheepdog" (146) sorts before "olde_english_bulldogge" (147) because, after
      // "old", the underscore beats 'e'.
      breeds.add(new Breed(146, "old_english_sheepdog", "Old English Sheepdog"));
      breeds.add(new Breed(147, "olde_english_bulldogge", "Olde English Bulldogge"));
      breeds.add(new Breed(148, "otterhound", "Otterhound"));
      breeds.add(new Breed(149, "papillon", "Papillon"));
      breeds.add(new Breed(150, "parson_russell_terrier", "Parson Russell Terrier"));
      breeds.add(new Breed(151, "pekingese", "Pekingese"));
      breeds.add(new Breed(152, "pembroke_welsh_corgi", "Pembroke Welsh Corgi"));
      breeds.add(new Breed(153, "perro_de_presa_canario", "Perro De Presa Canario"));
      breeds.add(new Breed(154, "petit_basset_griffon_vendeen", "Petit Basset Griffon Vendeen"));
      // Each Breed is a newly created object with final fields, so an entry cannot change after it
      // is added.
      breeds.add(new Breed(155, "pharaoh_hound", "Pharaoh Hound"));
      breeds.add(new Breed(156, "plott", "Plott"));
      breeds.add(new Breed(157, "pointer", "Pointer"));
      breeds.add(new Breed(158, "pomeranian", "Pomeranian"));
      breeds.add(new Breed(159, "portuguese_water_dog", "Portuguese Water Dog"));
      breeds.add(new Breed(160, "pug", "Pug"));
      breeds.add(new Breed(161, "puli", "Puli"));
      breeds.add(new Breed(162, "pumi", "Pumi"));
      breeds.add(new Breed(163, "rat_terrier", "Rat Terrier"));
      breeds.add(new Breed(164, "redbone_coonhound", "Redbone Coonhound"));
      breeds.add(new Breed(165, "rhodesian_ridgeback", "Rhodesian Ridgeback"));
      breeds.add(new Breed(166, "rottweiler", "Rottweiler"));
      breeds.add(new Breed(167, "russian_toy", "Russian Toy"));
      // The list grows by one element per call. ArrayList enlarges its backing array as needed, so
      // no capacity has to be set up front.
      breeds.add(new Breed(168, "saint_bernard", "Saint Bernard"));
      breeds.add(new Breed(169, "saluki", "Saluki"));
      breeds.add(new Breed(170, "samoyed", "Samoyed"));
      breeds.add(new Breed(171, "schipperke", "Schipperke"));
      breeds.add(new Breed(172, "scottish_deerhound", "Scottish Deerhound"));
      breeds.add(new Breed(173, "scottish_terrier", "Scottish Terrier"));
      breeds.add(new Breed(174, "shetland_sheepdog", "Shetland Sheepdog"));
      breeds.add(new Breed(175, "shiba_inu", "Shiba Inu"));
      breeds.add(new Breed(176, "shih_tzu", "Shih Tzu"));
      breeds.add(new Breed(177, "shiloh_shepherd", "Shiloh Shepherd"));
      breeds.add(new Breed(178, "siberian_husky", "Siberian Husky"));
      breeds.add(new Breed(179, "silky_terrier", "Silky Terrier"));
      breeds.add(new Breed(180, "smooth_fox_terrier", "Smooth Fox Terrier"));
      breeds.add(new Breed(181, "soft_coated_wheaten_terrier", "Soft Coated Wheaten Terrier"));
      breeds.add(new Breed(182, "spanish_water_dog", "Spanish Water Dog"));
      breeds.add(new Breed(183, "spinone_italiano", "Spinone Italiano"));
      breeds.add(new Breed(184, "staffordshire_bull_terrier", "Staffordshire Bull Terrier"));
      breeds.add(new Breed(185, "standard_schnauzer", "Standard Schnauzer"));
      breeds.add(new Breed(186, "swedish_vallhund", "Swedish Vallhund"));
      breeds.add(new Breed(187, "thai_ridgeback", "Thai Ridgeback"));
      breeds.add(new Breed(188, "tibetan_mastiff", "Tibetan Mastiff"));
      breeds.add(new Breed(189, "tibetan_spaniel", "Tibetan Spaniel"));
      breeds.add(new Breed(190, "tibetan_terrier", "Tibetan Terrier"));
      breeds.add(new Breed(191, "toy_fox_terrier", "Toy Fox Terrier"));
      breeds.add(new Breed(192, "toy_poodle", "Toy Poodle"));
      breeds.add(new Breed(193, "treeing_walker_coonhound", "Treeing Walker Coonhound"));
      // Ids start at 1 and rise by one, so the final id equals the number of entries appended in
      // one run: here, 204.
      breeds.add(new Breed(194, "vizsla", "Vizsla"));
      breeds.add(new Breed(195, "weimaraner", "Weimaraner"));
      breeds.add(new Breed(196, "welsh_springer_spaniel", "Welsh Springer Spaniel"));
      breeds.add(new Breed(197, "west_highland_white_terrier", "West Highland White Terrier"));
      breeds.add(new Breed(198, "whippet", "Whippet"));
      breeds.add(new Breed(199, "white_shepherd", "White Shepherd"));
      breeds.add(new Breed(200, "wire_fox_terrier", "Wire Fox Terrier"));
      breeds.add(new Breed(201, "wirehaired_pointing_griffon", "Wirehaired Pointing Griffon"));
      breeds.add(new Breed(202, "wirehaired_wizsla", "Wirehaired Wizsla"));
      breeds.add(new Breed(203, "xoloitzcuintli", "Xoloitzcuintli"));
      // The Boolean from this last add becomes the coroutine's result. ArrayList.add returns true,
      // so the body completes with Boolean.TRUE rather than Unit.
      return breeds.add(new Breed(204, "yorkshire_terrier", "Yorkshire Terrier"));
   }
}
