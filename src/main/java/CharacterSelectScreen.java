/**
 * Shows a three-slot character picker and turns a choice into either character creation or an
 * enter-world request. The public parallel arrays hold one entry per slot, indexed by column, and
 * render reads indices 0 to 2 of each. update moves the selection from keys or pointer, and a
 * pointer release inside the strip arms a five-tick countdown. onEnter counts that down and then
 * calls activateSelected, the same path the select button takes through handleCommand. show sends
 * the player to character creation when every name is null.
 */
public final class CharacterSelectScreen extends Screen implements ActionHandler {

   /**
    * Created lazily by getInstance, so the layout computed in the constructor uses the screen size
    * at first access.
    */
   private static CharacterSelectScreen instance;
   private int itemHeight;
   private int originX;
   private int originY;
   private int gap;
   /**
    * Ticks left before a tap-released selection is activated; zero means nothing is pending.
    */
   private int activateDelay;
   private int itemWidth = 48;
   public boolean dirty = true;
   public static String selectedName = "";
   private Button mainButton;
   public int selectedIndex;
   public String[] names;
   public int[] values;
   public String[] descriptions;
   public byte[] types;
   public int[] spriteIndexA;
   public int[] spriteIndexB;
   public int[] spriteIndexC;
   public int[] spriteIndexD;


   public final void update() {
      super.update();
      // Right and left keys step through columns 0 to 2 and wrap at both ends.
      if(GameCanvas.keyPressed[6]) {
         ++this.selectedIndex;
         if(this.selectedIndex >= 3) {
            this.selectedIndex = 0;
         }
      }

      if(GameCanvas.keyPressed[4]) {
         --this.selectedIndex;
         if(this.selectedIndex < 0) {
            this.selectedIndex = 2;
         }
      }

      // The hit box is three strides wide, including a trailing gap. With itemWidth 48 and gap 7,
      // a tap 120 pixels right of originX gives 120 / 55 = column 2.
      if(GameCanvas.pointerPressed && GameCanvas.isPointerIn(this.originX, this.originY, 3 * (this.itemWidth + this.gap), this.itemHeight)) {
         int col = (GameCanvas.pointerX - this.originX) / (this.itemWidth + this.gap);
         if(col > 2) {
            col = 2;
         }

         if(col < 0) {
            col = 0;
         }

         this.selectedIndex = col;
      }

      // A release outside the strip clears the selection to -1, which removes the highlight in
      // render.
      if(GameCanvas.pointerReleased) {
         if(GameCanvas.isPointerIn(this.originX, this.originY, 3 * (this.itemWidth + this.gap), this.itemHeight)) {
            this.activateDelay = 5;
         } else {
            this.selectedIndex = -1;
         }
      }

      // Input is cleared every frame, so each press or tap is handled only once.
      GameCanvas.clearKeys();
      GameCanvas.clearPointer();
   }

   public final void render(ScaledGraphics g) {
      GameCanvas.drawBackground(g);

      int colX;
      for(colX = 0; colX < 3; ++colX) {
         if(this.selectedIndex == colX) {
            UiRenderer.fillHighlight(this.originX + colX * (this.itemWidth + this.gap), this.originY, this.itemWidth, this.itemHeight, g);
         } else {
            UiRenderer.fillBackground(this.originX + colX * (this.itemWidth + this.gap), this.originY, this.itemWidth, this.itemHeight, g);
         }

         UiRenderer.drawFrame(this.originX + colX * (this.itemWidth + this.gap), this.originY, this.itemWidth, this.itemHeight, g);
      }

      // Each branch of this loop increments colX before it continues, and the loop ends once all
      // three columns are done. Empty slots get a frame but no figure or text.
      colX = 0;

      while(true) {
         if(colX < 3) {
            String name = this.names[colX];
            if(name == null) {
               ++colX;
               continue;
            }

            PartTable spriteC = GameScreen.parts[this.spriteIndexC[colX]];
            PartTable spriteB = GameScreen.parts[this.spriteIndexB[colX]];
            PartTable spriteD = GameScreen.parts[this.spriteIndexD[colX]];
            PartTable spriteA = GameScreen.parts[this.spriteIndexA[colX]];
            // reload the set when it is too short or one of its parts is missing
            if(spriteC.slots != null && spriteC.slots.length >= 8) {
               for(int part = 0; part < spriteC.slots.length; ++part) {
                  if(spriteC.slots[part] == null || !ImageUtil.isLoaded(spriteC.slots[part].image)) {
                     GameScreen.getInstance();
                     spriteC = GameScreen.findSprite(this.types[colX]);
                     break;
                  }
               }
            } else {
               GameScreen.getInstance();
               spriteC = GameScreen.findSprite(this.types[colX]);
            }

            // atX is the horizontal centre of this column's box, and each pose offset row gives a
            // slot index, an x offset and a y offset that is subtracted. The four parts are drawn
            // in the order A, C, B, D, so later parts paint over earlier ones.
            int atX = this.originX + colX * (this.itemWidth + this.gap) + this.itemWidth / 2;
            // In touch mode every filled slot shows its name and value inside its own box. The
            // description is added only on screens wider than 200 pixels.
            if(GameCanvas.touchMode) {
               int baseY = this.originY + this.itemHeight / 2 - 5;
               ImageUtil.drawImage(g, spriteA.slots[GameChar.poseOffsets[0][3][0]].image, atX + GameChar.poseOffsets[0][3][1] + spriteA.slots[GameChar.poseOffsets[0][3][0]].dx, baseY - GameChar.poseOffsets[0][3][2] + spriteA.slots[GameChar.poseOffsets[0][3][0]].dy, 0, 0);
               ImageUtil.drawImage(g, spriteC.slots[GameChar.poseOffsets[0][0][0]].image, atX + GameChar.poseOffsets[0][0][1] + spriteC.slots[GameChar.poseOffsets[0][0][0]].dx, baseY - GameChar.poseOffsets[0][0][2] + spriteC.slots[GameChar.poseOffsets[0][0][0]].dy, 0, 0);
               ImageUtil.drawImage(g, spriteB.slots[GameChar.poseOffsets[0][1][0]].image, atX + GameChar.poseOffsets[0][1][1] + spriteB.slots[GameChar.poseOffsets[0][1][0]].dx, baseY - GameChar.poseOffsets[0][1][2] + spriteB.slots[GameChar.poseOffsets[0][1][0]].dy, 0, 0);
               ImageUtil.drawImage(g, spriteD.slots[GameChar.poseOffsets[0][2][0]].image, atX + GameChar.poseOffsets[0][2][1] + spriteD.slots[GameChar.poseOffsets[0][2][0]].dx, baseY - GameChar.poseOffsets[0][2][2] + spriteD.slots[GameChar.poseOffsets[0][2][0]].dy, 0, 0);
               GameFont.large.drawString(g, this.names[colX], atX, this.originY + this.itemHeight / 2 + 5, 2);
               GameFont.small.drawString(g, Texts.statLabels[1] + ": " + this.values[colX], atX, this.originY + this.itemHeight / 2 + 22, 2);
               if(GameCanvas.screenWidth > 200) {
                  GameFont.small.drawString(g, this.descriptions[colX], atX, this.originY + this.itemHeight / 2 + 34, 2);
               }
            } else {
               int theY = this.originY + this.itemHeight / 2 + 16;
               ImageUtil.drawImage(g, spriteA.slots[GameChar.poseOffsets[0][3][0]].image, atX + GameChar.poseOffsets[0][3][1] + spriteA.slots[GameChar.poseOffsets[0][3][0]].dx, theY - GameChar.poseOffsets[0][3][2] + spriteA.slots[GameChar.poseOffsets[0][3][0]].dy, 0, 0);
               ImageUtil.drawImage(g, spriteC.slots[GameChar.poseOffsets[0][0][0]].image, atX + GameChar.poseOffsets[0][0][1] + spriteC.slots[GameChar.poseOffsets[0][0][0]].dx, theY - GameChar.poseOffsets[0][0][2] + spriteC.slots[GameChar.poseOffsets[0][0][0]].dy, 0, 0);
               ImageUtil.drawImage(g, spriteB.slots[GameChar.poseOffsets[0][1][0]].image, atX + GameChar.poseOffsets[0][1][1] + spriteB.slots[GameChar.poseOffsets[0][1][0]].dx, theY - GameChar.poseOffsets[0][1][2] + spriteB.slots[GameChar.poseOffsets[0][1][0]].dy, 0, 0);
               ImageUtil.drawImage(g, spriteD.slots[GameChar.poseOffsets[0][2][0]].image, atX + GameChar.poseOffsets[0][2][1] + spriteD.slots[GameChar.poseOffsets[0][2][0]].dx, theY - GameChar.poseOffsets[0][2][2] + spriteD.slots[GameChar.poseOffsets[0][2][0]].dy, 0, 0);
               // Without touch, only the selected character's details are printed, centred above
               // the strip.
               if(this.selectedIndex == colX) {
                  GameFont.large.drawString(g, Texts.statLabels[0] + ": " + this.names[colX], GameCanvas.centerX, this.originY - 45, 2);
                  GameFont.small.drawString(g, Texts.statLabels[1] + ": " + this.values[colX], GameCanvas.centerX, this.originY - 28, 2, GameFont.highlightColor);
                  GameFont.small.drawString(g, this.descriptions[colX], GameCanvas.centerX, this.originY - 16, 2, GameFont.highlightColor);
                  ++colX;
                  continue;
               }

               ++colX;
               continue;
            }

            ++colX;
            continue;
         }

         break;
      }

      super.render(g);
   }

   public static CharacterSelectScreen getInstance() {
      if(instance == null) {
         instance = new CharacterSelectScreen();
      }

      return instance;
   }

   public CharacterSelectScreen() {
      // Example without touch on a 176-pixel screen: originX = ((176 - 144) >> 1) - 5 = 11. The
      // shift applies after the subtraction.
      this.itemHeight = 85;
      if(GameCanvas.screenWidth < 160) {
         this.itemWidth = 32;
      }

      this.gap = 7;
      this.originX = (GameCanvas.screenWidth - 3 * this.itemWidth >> 1) - 5;
      this.originY = GameCanvas.centerY - (this.itemHeight >> 1) + 10;
      // Wide touch screens get larger boxes. On a 240-pixel screen the under-320 branch sets the
      // gap to 6 and originX = ((240 - 222) >> 1) - 6 = 3.
      if(GameCanvas.touchMode && GameCanvas.screenWidth > 200) {
         this.itemWidth = 74;
         this.gap = 25;
         this.itemHeight = 110;
         this.originX = (GameCanvas.screenWidth - 3 * this.itemWidth >> 1) - 20;
         this.originY = GameCanvas.centerY - (this.itemHeight >> 1);
         if(GameCanvas.screenWidth < 320) {
            this.gap = 6;
            this.originX = (GameCanvas.screenWidth - 3 * this.itemWidth >> 1) - 6;
         }
      }

      this.leftKey = null;
      // Command 1000 selects and 1001 goes back, matching the cases in handleCommand.
      this.mainButton = new Button(Texts.selectLabel, this, 1000, null);
      this.middleKey = new Button("", this, 1000, null);
      this.rightKey = new Button(Texts.back, this, 1001, null);
      this.leftKey = this.mainButton;
      // Touch mode keeps only the back button, because selection happens by tapping the boxes.
      if(GameCanvas.touchMode) {
         this.middleKey = null;
         this.leftKey = null;
      }

      if(GameCanvas.touchMode && GameCanvas.screenWidth >= 320) {
         this.rightKey.x = GameCanvas.screenWidth / 2 + 88;
         this.rightKey.y = GameCanvas.screenHeight - 26;
      }

   }

   public final void show() {
      // Cached resources are released and a collection is requested before the screen is shown.
      Resources.release();
      System.gc();
      super.show();

      int index;
      // A single non-null name clears dirty. If it is still set afterwards, there are no
      // characters and character creation is opened instead.
      for(index = 0; index < this.names.length; ++index) {
         if(this.names[index] != null) {
            this.dirty = false;
            break;
         }
      }

      if(this.dirty) {
         CreateCharScr.getInstance().show();
      }

   }

   public final void handleCommand(int aKeys, Object someObject) {
      switch(aKeys) {
      case 1000:
         this.activateSelected();
         return;
      case 1001:
         // The network client is reset before leaving, and this case then falls into the empty
         // default.
         NetworkClient.getInstance().reset();
         Screens.goBack();
      default:
      }
   }

   public final void onEnter() {
      // The background scroll advances one step per call and restarts at 100 after passing three
      // screen widths plus 100.
      Background.scrollX = Background.scrollX + 1;
      if(Background.scrollX > GameCanvas.screenWidth * 3 + 100) {
         Background.scrollX = 100;
      }

      if(this.activateDelay > 0) {
         --this.activateDelay;
         // The pending activation fires only if a column is still selected when the countdown
         // reaches zero.
         if(this.activateDelay == 0 && this.selectedIndex >= 0) {
            this.activateSelected();
         }

      }
   }

   private void activateSelected() {
      // A null name at the selected slot means the slot is empty, so the player goes to character
      // creation.
      if(this.names[this.selectedIndex] == null) {
         CreateCharScr.getInstance().show();
      } else {
         // The chosen name is stored statically before the enter-world request is sent. The screen
         // then shows the wait message and sets the waiting flag.
         selectedName = this.names[this.selectedIndex];
         PacketSender.getInstance().sendEnterWorld(this.names[this.selectedIndex]);
         GameCanvas.showWaitMessage(Texts.waitMessage);
         GameCanvas.waiting = true;
      }

   }
}
